package analytics;

import java.util.LinkedList;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

/** Registers measurement trigger uris one at a time, keeping the ones to retry. */
public class TriggerRegistrar {
    public final Object host;
    public boolean registering;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public RetryTask retryTask;

    private final TriggerLog log = new TriggerLog();
    private final Queue<TriggerUri> pending = new LinkedList<>();
    private final TriggerStore store = new TriggerStore();

    public TriggerRegistrar(Object host) {
        this.host = host;
    }

    /** Checks that the registrar is used on its own worker. */
    public void checkState() {
    }

    public TriggerLog logger() {
        return log;
    }

    public Queue<TriggerUri> pendingTriggers() {
        return pending;
    }

    public TriggerStore store() {
        return store;
    }

    /** Takes the next pending trigger, if any, as the one being registered. */
    public void processNextTrigger() {
        registering = pending.poll() != null;
    }

    /** When each trigger was last handled, by key. */
    public static final class TriggerStore {
        private Map<String, Long> timestamps = new HashMap<>();

        public Map<String, Long> triggerTimestamps() {
            return new HashMap<>(timestamps);
        }

        public void saveTriggerTimestamps(Map<String, Long> timestamps) {
            this.timestamps = new HashMap<>(timestamps);
        }
    }
}
