package app.provider

import app.model.resource.Resource
import app.remote.DrariLixRepository
import eu.garlatra.domain.requestBodies.AddDrariLixRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the repository a view model's calls use; the DI code sets it after construction. The
 * card calls need a DrariLixRepository; their results reach the callback on the main thread.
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

    /** Registers a payment card from the digits, expiry date and CVV the picker typed. */
    fun registerPaymentCard(lastDigits: String?, expiryDate: String?, cvv: String?, callback: (Resource<*>) -> Unit) {
        val cards = repository as DrariLixRepository
        CoroutineScope(Dispatchers.IO).launch {
            val result = cards.addDrariLix(AddDrariLixRequestBody(lastDigits.toString(), cvv.toString(), expiryDate.toString()))
            withContext(Dispatchers.Main) { callback(result) }
        }
    }
}
