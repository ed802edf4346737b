package tasks

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/** Completes a task with a result ([setResult]) or, through [task], with a failure. */
class CompletionSource {
    private val source = TaskCompletionSource<Any?>()

    @JvmField
    val task = Completion(source)

    fun setResult(result: Any?) {
        source.setResult(result)
    }

    /** The task side of the source. */
    class Completion(private val source: TaskCompletionSource<Any?>) {
        val result: Task<Any?>
            get() = source.task

        fun setException(e: Exception) {
            source.setException(e)
        }
    }
}
