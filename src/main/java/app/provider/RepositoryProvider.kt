package app.provider

import app.model.resource.Resource
import app.remote.DrariLixRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the repository a view model's calls use; the DI code sets it after construction. The
 * card details call needs a DrariLixRepository; its result reaches the callback on the main thread.
 */
class RepositoryProvider {
    @JvmField
    var repository: Any? = null

    /** Loads the registered card's details; [params] carries nothing. */
    fun fetchCardDetails(params: Any?, callback: (Resource<*>) -> Unit) {
        val cards = repository as DrariLixRepository
        CoroutineScope(Dispatchers.IO).launch {
            val result = cards.getDrariLix()
            withContext(Dispatchers.Main) { callback(result) }
        }
    }
}
