/*
 * Casts service.b to an AmplitudeOrderDetailsRepository, awaits one order's details from it, and
 * hands the result to the callback through notifyResultTask on the main dispatcher.
 */
package app.remote2

import app.model.resource.Resource
import app.remote.AmplitudeOrderDetailsRepository
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadOrderTask(service: c_2, orderId: Long, callback: (Resource<*>) -> Unit) {
    val repository = service.b as AmplitudeOrderDetailsRepository
    val result = repository.getAmplitudeOrderDetails(orderId)
    withContext(Dispatchers.Main) {
        notifyResultTask(callback, result)
    }
}
