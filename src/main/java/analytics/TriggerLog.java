package analytics;

import android.util.Log;

/** The trigger registrar's log: errors and warnings, each line with up to three arguments. */
public final class TriggerLog {
    private static final String TAG = "FA";

    public final Channel errors = new Channel(Log.ERROR);
    public final Channel warnings = new Channel(Log.WARN);

    /** One priority of the log. */
    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object argument) {
            Log.println(priority, TAG, message + ": " + argument);
        }

        public void logPair(Object first, String message, Object second) {
            Log.println(priority, TAG, message + ": " + first + ", " + second);
        }

        public void logTriple(Object first, String message, Object second, Object third) {
            Log.println(priority, TAG, message + ": " + first + ", " + second + ", " + third);
        }
    }
}
