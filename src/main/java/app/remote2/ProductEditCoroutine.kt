package app.remote2

import app.delegate.TaskHolder
import app.model.resource.Resource
import app.remote.OrderProductRepository
import eu.garlatra.domain.requestBodies.ProductEditRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun productEditCoroutine(
    taskHolder: TaskHolder,
    requestBody: ProductEditRequestBody,
    productId: Long,
    price: Double?,
    quantity: Int,
    discountPrice: Double?,
    callback: (Resource) -> Unit
) {
    val repository = taskHolder.state as OrderProductRepository
    // A null price or discountPrice is passed through unchanged.
    val result = repository.editProduct(requestBody, productId, price, quantity, discountPrice)
    // The callback runs on the main thread once the edit returns.
    withContext(Dispatchers.Main) { productResultDispatcher(callback, result) }
}
