package callbacks

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Callable

/** Continues a task by running [work] (kind 11: the crash handler's work) and giving its result. */
class TaskContinuation(val kind: Int, private val work: Callable<*>) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? = work.call()
}
