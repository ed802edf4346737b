package androidx.lifecycle

import java.util.ArrayDeque
import java.util.Queue

/**
 * The app's own class (moved here by the shrinker): a queue of runnables run in order on one
 * thread. DispatchRunnable kind 16 enqueues into [d] and then drains with [a].
 */
class g_2 {
    @JvmField
    val d: Queue<Runnable> = ArrayDeque()

    private var isDraining = false

    /** Runs the queued runnables in order; a call made while draining returns at once. */
    fun a() {
        if (isDraining) {
            return
        }
        try {
            isDraining = true
            while (true) {
                val runnable = d.poll() ?: break
                runnable.run()
            }
        } finally {
            isDraining = false
        }
    }
}
