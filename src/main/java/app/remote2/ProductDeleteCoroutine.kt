/*
 * Deletes an order product through the repository's deleteProduct, passing the request body, the
 * product id and the optional substituted product id, then gives the callback and result to
 * FetchOrdersContinuation on the main dispatcher. ProductDeleteCoroutine stores the same five
 * arguments so a launch site can start the call as one suspend block over CoroutineScope.
 */
package app.remote2

import app.delegate.TaskHolder
import app.model.resource.Resource
import app.remote.OrderProductRepository
import eu.garlatra.domain.requestBodies.ProductDeleteRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun productDeleteCoroutine(
    taskHolder: TaskHolder,
    requestBody: ProductDeleteRequestBody,
    productId: Long,
    substitutedProductId: Long?,
    callback: (Resource<*>) -> Unit
) {
    val repository = taskHolder.state as OrderProductRepository
    // substitutedProductId may be null and is forwarded unchanged.
    val result = repository.deleteProduct(requestBody, productId, substitutedProductId)
    withContext(Dispatchers.Main, FetchOrdersContinuation(callback, result))
}

/**
 * productDeleteCoroutine in the form the launch call sites use; the trailing continuation is unused
 * (null).
 */
class ProductDeleteCoroutine(
    private val taskHolder: TaskHolder,
    private val requestBody: ProductDeleteRequestBody,
    private val productId: Long,
    private val substitutedProductId: Long?,
    private val callback: (Resource<*>) -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and the call is delegated directly.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        productDeleteCoroutine(taskHolder, requestBody, productId, substitutedProductId, callback)
}
