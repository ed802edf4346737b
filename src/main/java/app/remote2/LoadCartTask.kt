package app.remote2

import app.core.MultiHandler
import app.main.listeners.ViewModelEventForwarder
import app.remote.ChatRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadCartTask(service: MultiHandler, callback: ViewModelEventForwarder) {
    val repository = service.target as ChatRepository
    // Only the access token is fetched; the callback receives it on the main thread.
    val result = repository.fetchAccessToken()
    withContext(Dispatchers.Main) {
        notifyAccessToken(callback, result)
    }
}
