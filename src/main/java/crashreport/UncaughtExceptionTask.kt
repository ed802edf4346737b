/*
 * Logs an uncaught fatal exception with its thread's name and time, then returns a finished task.
 */
package crashreport

import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import settings.SettingsProvider
import java.util.concurrent.Callable

/** Records the fatal [exception] that [thread] threw at [timeMillis]. */
class UncaughtExceptionTask(
    private val controller: CrashReportController,
    private val timeMillis: Long,
    private val exception: Throwable,
    private val thread: Thread,
    private val settings: SettingsProvider
) : Callable<Task<Void?>> {
    override fun call(): Task<Void?> {
        // Integer division gives whole seconds, so 1500 ms is logged as 1.
        Log.e("FirebaseCrashlytics", "Fatal exception in thread ${thread.name} at ${timeMillis / 1000}", exception)
        // The task is already complete, so anyone awaiting it gets null at once.
        return Tasks.forResult(null)
    }
}
