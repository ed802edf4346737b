/*
 * Edits an order product through the repository's editProduct with the request body, id, quantity
 * and the nullable price and discount price, then hands the result to the callback through
 * productResultDispatcher on the main dispatcher. ProductEditCoroutine captures these seven
 * arguments for launch sites that need a suspend block over CoroutineScope.
 */
package app.remote2

import app.delegate.TaskHolder
import app.model.resource.Resource
import app.remote.OrderProductRepository
import eu.garlatra.domain.requestBodies.ProductEditRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun productEditCoroutine(
    taskHolder: TaskHolder,
    requestBody: ProductEditRequestBody,
    productId: Long,
    price: Double?,
    quantity: Int,
    discountPrice: Double?,
    callback: (Resource<*>) -> Unit
) {
    // taskHolder.state must be an OrderProductRepository, otherwise the cast throws before any
    // request is sent.
    val repository = taskHolder.state as OrderProductRepository
    val result = repository.editProduct(requestBody, productId, price, quantity, discountPrice)
    withContext(Dispatchers.Main) { productResultDispatcher(callback, result) }
}

/**
 * productEditCoroutine in the form the launch call sites use; the trailing continuation is unused (null).
 */
class ProductEditCoroutine(
    private val taskHolder: TaskHolder,
    private val requestBody: ProductEditRequestBody,
    private val productId: Long,
    private val price: Double?,
    private val quantity: Int,
    private val discountPrice: Double?,
    private val callback: (Resource<*>) -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused, and the call delegates directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = productEditCoroutine(taskHolder, requestBody, productId, price, quantity, discountPrice, callback)
}
