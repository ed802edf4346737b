/*
 * Adapts a two-argument block into a continuation that carries a context. The first resume calls
 * block with receiver and this continuation, so a suspending block later resumes this same object.
 * label moves from 0 to 1 to 2, and each step passes result to ImageLoader.throwOnFailure. A third
 * resume throws IllegalStateException.
 */
package app.coroutine

import app.coroutines.Continuation
import app.coroutines.CoroutineContext
import app.coroutines.impl.ContextContinuation
import kotlin.jvm.functions.Function2
import app.loader.ImageLoader

class InterceptedCoroutine(
    completion: Continuation<Any?>?,
    intercepter: CoroutineContext?,
    val block: Function2<Any?, Continuation<Any?>, Any?>,
    val receiver: Continuation<Any?>
) : ContextContinuation(completion, intercepter) {
    var label = 0

    // first resume runs the block, second resume hands back its result
    public override fun invokeSuspend(result: Any?): Any? {
        if (label == 0) {
            label = 1
            ImageLoader.throwOnFailure(
                result
            )
            return block.invoke(receiver, this)
        }
        if (label == 1) {
            label = 2
            ImageLoader.throwOnFailure(result)
            return result
        }
        throw IllegalStateException("This coroutine had already completed")
    }
}
