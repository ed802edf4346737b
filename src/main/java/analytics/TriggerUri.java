package analytics;

/** A trigger uri waiting to be registered, with the time it was recorded. */
public final class TriggerUri {
    public final String key;
    public final long timestamp;

    public TriggerUri(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }
}
