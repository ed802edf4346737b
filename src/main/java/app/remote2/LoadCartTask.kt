/*
 * Fetches an access token through the ChatRepository behind the handler's target, then passes the
 * forwarder and result to notifyAccessToken on the main dispatcher. LoadCartTask wraps this as a
 * suspend function of CoroutineScope that ignores its scope argument and keeps no continuation.
 */
package app.remote2

import app.core.MultiHandler
import app.main.listeners.ViewModelEventForwarder
import app.remote.ChatRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCartTask(service: MultiHandler, callback: ViewModelEventForwarder) {
    val repository = service.target as ChatRepository
    val result = repository.fetchAccessToken()
    withContext(Dispatchers.Main) {
        notifyAccessToken(callback, result)
    }
}

/**
 * loadCartTask in the form the launch call sites use; the trailing continuation is unused (null).
 */
class LoadCartTask(
    private val service: MultiHandler,
    private val callback: ViewModelEventForwarder,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadCartTask(service, callback)
}
