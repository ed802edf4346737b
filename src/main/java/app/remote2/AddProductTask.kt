/*
 * Casts the holder's state to an OrderProductRepository, awaits addProduct with the body, then
 * switches to Dispatchers.Main so changeBarcodeStatusContinuation gets the callback and result.
 */
package app.remote2

import app.components.OrderEventHandler
import app.delegate.TaskHolder
import app.remote.OrderProductRepository
import eu.garlatra.domain.requestBodies.ProductAddRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addProductTask(service: TaskHolder, body: ProductAddRequestBody, callback: OrderEventHandler) {
    // The cast throws ClassCastException if state holds another type.
    val repository = service.state as OrderProductRepository
    val result = repository.addProduct(body)
    withContext(Dispatchers.Main) {
        changeBarcodeStatusContinuation(callback, result)
    }
}
