/*
 * Makes threads from the default factory, each running its runnable wrapped in a DispatchRunnable
 * with this factory, and names them by a number in creation order.
 */
package executor

import android.os.StrictMode
import app.task.DispatchRunnable
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

/** Names its threads and runs each runnable under [threadPriority] and [threadPolicy] (DispatchRunnable kind 2). */
class CustomThreadFactory(
    private val namePrefix: String,
    @JvmField val threadPriority: Int,
    @JvmField val threadPolicy: StrictMode.ThreadPolicy?
) : ThreadFactory {
    private val threadCount = AtomicLong()

    override fun newThread(r: Runnable): Thread {
        val thread = Executors.defaultThreadFactory().newThread(DispatchRunnable(this, 2, r))
        // The count starts at 0, so with prefix "io" the first thread is "io Thread #0" and the
        // next is "io Thread #1".
        thread.name = "$namePrefix Thread #${threadCount.getAndIncrement()}"
        return thread
    }
}
