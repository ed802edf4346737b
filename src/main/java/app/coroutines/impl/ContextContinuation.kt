package app.coroutines.impl

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** A BaseContinuation running in the given context instead of its completion's. */
abstract class ContextContinuation(
    completion: Continuation<Any?>?,
    private val ownContext: CoroutineContext?
) : BaseContinuation(completion) {
    override val context: CoroutineContext
        get() = ownContext ?: super.context
}
