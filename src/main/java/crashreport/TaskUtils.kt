package crashreport

import android.os.Looper
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/** Waiting for tasks, even on the main thread (as the crash handler must). */
object TaskUtils {
    /** Waits for [task] (3 s on the main thread, 4 s elsewhere) and gives its result. */
    @Throws(TimeoutException::class)
    fun <T> await(task: Task<T>): T {
        val latch = CountDownLatch(1)
        task.addOnCompleteListener({ it.run() }) { latch.countDown() }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            latch.await(3, TimeUnit.SECONDS)
        } else {
            latch.await(4, TimeUnit.SECONDS)
        }
        if (task.isSuccessful) {
            return task.result
        }
        if (task.isCanceled) {
            throw CancellationException("Task is already canceled")
        }
        if (task.isComplete) {
            throw IllegalStateException(task.exception)
        }
        throw TimeoutException()
    }
}
