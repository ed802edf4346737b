/*
 * Loads an order's products from the repository's DAO, maps each row to a domain OrderProduct,
 * wraps success or failure in a Resource and hands it to the callback on the main dispatcher. The
 * class is itself a suspend function of a CoroutineScope, so it can be passed straight to a launch
 * call, and the scope it receives is ignored.
 */
package app.remote2

import app.delegate.OrderLines
import app.data.remote.ErrorMapper
import app.mappers.OrderProductMapper
import app.model.resource.Resource
import eu.garlatra.domain.models.OrderProduct
import app.remote.OrderProductRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderProductsLoader(
    private val repositoryHolder: OrderLines,
    private val orderId: Long,
    private val callback: (Resource<List<OrderProduct>>) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repositoryHolder: OrderLines, orderId: Long, callback: (Resource<List<OrderProduct>>) -> Unit, continuation: Continuation<*>?) : this(repositoryHolder, orderId, callback)

    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        // This cast sits outside the try, so a holder whose state is another type throws
        // ClassCastException instead of yielding an error result.
        val repository = repositoryHolder.state as OrderProductRepository
        val result = try {
            ErrorMapper.toResult(
                null,
                repository.orderProductDao.findByOrderId(orderId).map(OrderProductMapper::toDomain)
            )
        } catch (e: Exception) {
            // Any exception from the query or the mapping becomes an error Resource, so the
            // callback is still called on failure.
            ErrorMapper.toErrorResult(e)
        }
        withContext(Dispatchers.Main) {
            callback(result)
        }
    }
}
