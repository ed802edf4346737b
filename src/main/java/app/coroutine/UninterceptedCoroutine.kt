/*
 * Steps like the context-carrying version, but is built on BaseContinuation with only a
 * completion. block gets receiver and this, label advances 0, 1, 2, and each step passes result to
 * ImageLoader.throwOnFailure. Any later resume throws IllegalStateException.
 */
package app.coroutine

import app.coroutines.Continuation
import app.coroutines.impl.BaseContinuation
import kotlin.jvm.functions.Function2
import app.loader.ImageLoader

class UninterceptedCoroutine(
    completion: Continuation<Any?>?,
    val receiver: Continuation<Any?>,
    val block: Function2<Any?, Continuation<Any?>, Any?>
) : BaseContinuation(completion) {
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
