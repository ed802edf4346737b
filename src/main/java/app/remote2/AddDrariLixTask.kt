package app.remote2

import app.delegate.DelegateAdapter
import app.drarilix.CardActionLambda
import app.remote.DrariLixRepository
import eu.garlatra.domain.requestBodies.AddDrariLixRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addDrariLixTask(service: DelegateAdapter, body: AddDrariLixRequestBody, callback: CardActionLambda) {
    val repository = service.delegate as DrariLixRepository
    val result = repository.addDrariLix(body)
    // The request runs on the calling dispatcher; only delivering the result to the callback moves
    // to the main thread.
    withContext(Dispatchers.Main) {
        notifyDrariLixResult(callback, result)
    }
}

/**
 * addDrariLixTask in the form the launch call sites use; the trailing continuation is unused (null).
 */
class AddDrariLixTask(
    private val service: DelegateAdapter,
    private val body: AddDrariLixRequestBody,
    private val callback: CardActionLambda,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /** The form the payment card page uses: the provider's repository does the call. */
    constructor(
        provider: app.provider.RepositoryProvider,
        body: AddDrariLixRequestBody,
        callback: CardActionLambda,
        continuation: Continuation<*>?
    ) : this(DelegateAdapter(provider.repository), body, callback, continuation)

    override suspend fun invoke(scope: CoroutineScope) = addDrariLixTask(service, body, callback)
}
