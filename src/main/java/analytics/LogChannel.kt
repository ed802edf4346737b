package analytics

import android.util.Log

/** One level of the analytics log; each line names its subject and any exception. */
class LogChannel(private val priority: Int) {
    fun log(subject: Any?, message: String, e: Throwable?) {
        Log.println(priority, "FA", "$message: $subject" + if (e != null) "\n" + Log.getStackTraceString(e) else "")
    }
}
