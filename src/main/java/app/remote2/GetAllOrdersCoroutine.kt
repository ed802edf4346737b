/*
 * Loads every stored order with its products from the local DAOs, converts them to domain orders
 * and delivers a Resource to the callback on the main dispatcher. Any exception while loading or
 * mapping becomes an error Resource through ErrorMapper, so the callback is reached on both paths.
 */
package app.remote2

import app.core.TagItemsFlowBinding
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import app.remote.OrderRepository
import app.support.util.toOrder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAllOrdersCoroutine(
    private val repository: TagItemsFlowBinding,
    private val callback: (Resource<*>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repository: TagItemsFlowBinding, callback: (Resource<*>) -> Unit, continuation: Continuation<*>?) : this(repository, callback)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repo = repository.target as OrderRepository

        val result = try {
            // Each order's OrderProducts is filled by its own findByOrderId query, so 10 orders
            // cost 11 DAO calls. An empty result skips the loop and yields an empty domain list.
            val entities = repo.orderDao.getAllOrders()

            entities.forEach { order ->
                order.OrderProducts =
                    repo.orderProductDao.findByOrderId(order.OrderID)
            }

            val domainList = entities.map { it.let { toOrder(it) } }
            ErrorMapper.toResult(
                null,
                domainList
            )
        } catch (e: Exception) {
            ErrorMapper.toErrorResult(e)
        }

        withContext(Dispatchers.Main) {
            NotifyListResultCoroutine(callback, result).invoke()
        }
    }
}
