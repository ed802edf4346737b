package app.remote2

import app.delegate.TaskHolder
import app.model.resource.Resource
import app.remote.OrderProductRepository
import eu.garlatra.domain.requestBodies.ProductDeleteRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun productDeleteCoroutine(
    taskHolder: TaskHolder,
    requestBody: ProductDeleteRequestBody,
    productId: Long,
    shopId: Long?,
    callback: (Resource) -> Unit
) {
    // Throws ClassCastException unless the holder's state is an OrderProductRepository.
    val repository = taskHolder.state as OrderProductRepository
    val result = repository.deleteProduct(requestBody, productId, shopId)
    // The callback runs on the main thread once the delete returns.
    withContext(Dispatchers.Main, FetchOrdersContinuation(callback, result))
}
