package analytics

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.util.Log

/**
 * The analytics session's state: its stored values, its log, the logger of its events and the
 * measurement service it belongs to. Its work runs on a worker thread, never on the main thread.
 */
class ScanZeroAction(
    val service: MeasurementService,
    private val preferences: Preferences,
    private val eventLogger: EventLogger,
) {
    private val logger = SessionLog()

    fun assertOnWorkerThread() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Called on the main thread" }
    }

    /** Everything is set when it is built, so there is nothing left to check. */
    fun checkInitialized() {}

    fun preferences(): Preferences = preferences

    fun logger(): SessionLog = logger

    fun eventLogger(): EventLogger = eventLogger

    /** The session values kept between launches. */
    class Preferences(prefs: SharedPreferences, private val sessionTimeoutMillis: Long) {
        val lastActiveTimestamp = Stored({ prefs.getLong("last_active_time", 0L) }) { prefs.edit().putLong("last_active_time", it).apply() }
        val sessionId = Stored({ prefs.getLong("session_id", 0L) }) { prefs.edit().putLong("session_id", it).apply() }
        val newSessionPending = Stored({ prefs.getBoolean("new_session_pending", true) }) { prefs.edit().putBoolean("new_session_pending", it).apply() }
        val firebaseFeatureRollouts = Stored({ prefs.getString("feature_rollouts", null) }) { prefs.edit().putString("feature_rollouts", it).apply() }

        /** Whether more than the session timeout has passed since the app was last active. */
        fun verifyAppForegroundSessionTime(timeMillis: Long): Boolean =
            timeMillis - lastActiveTimestamp.get() > sessionTimeoutMillis
    }

    /** One stored value. */
    class Stored<T>(private val read: () -> T, private val write: (T) -> Unit) {
        fun get(): T = read()

        fun set(value: T) = write(value)
    }

    class SessionLog {
        val verbose = Channel()

        class Channel {
            fun log(message: String) {
                Log.v("FA", message)
            }

            fun logWithValue(message: String, value: Any?) {
                Log.v("FA", "$message: $value")
            }
        }
    }

    /** Logs the session's events and user properties, as from [origin]. */
    interface EventLogger {
        fun setUserProperty(timeMillis: Long, value: Any?, origin: String, name: String)

        fun logEvent(timeMillis: Long, params: Bundle, origin: String, name: String)
    }
}
