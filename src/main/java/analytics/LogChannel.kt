/*
 * Writes each line under the tag "FA" at the priority it was built with, as the message followed
 * by a colon and its arguments.
 */
package analytics

import android.util.Log

/** One level of the analytics log; each line names its subject and any exception. */
class LogChannel(private val priority: Int) {
    /**
     * The stack trace is added on a new line only when e is non-null, so message "Failed" with
     * subject 3 and no e gives "Failed: 3".
     */
    fun log(subject: Any?, message: String, e: Throwable?) {
        Log.println(priority, "FA", "$message: $subject" + if (e != null) "\n" + Log.getStackTraceString(e) else "")
    }

    fun log(message: String) {
        Log.println(priority, "FA", message)
    }

    fun logWithArg(message: String, arg: Any?) {
        Log.println(priority, "FA", "$message: $arg")
    }

    /**
     * Prints first before second, even though first comes ahead of the message in the parameters.
     */
    fun logWithTwoArgs(first: Any?, message: String, second: Any?) {
        Log.println(priority, "FA", "$message: $first, $second")
    }

    fun logWithThreeArgs(first: Any?, message: String, second: Any?, third: Any?) {
        Log.println(priority, "FA", "$message: $first, $second, $third")
    }
}
