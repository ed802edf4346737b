/*
 * Loads one order by id from the local order DAO, maps it to a domain order and passes the
 * resulting Resource to the callback on the main dispatcher through NotifyResultCoroutine.
 * Exceptions are turned into an error Resource, so the callback is reached either way.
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

class GetOrderCoroutine(
    private val repository: TagItemsFlowBinding,
    private val orderId: Long,
    private val callback: (Resource<*>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repository: TagItemsFlowBinding, orderId: Long, callback: (Resource<*>) -> Unit, continuation: Continuation<*>?) : this(repository, orderId, callback)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val repo = repository.target as OrderRepository

        val result = try {
            val entity = repo.orderDao.loadOrder(orderId)
            // A missing order leaves entity null, so toResult receives null data rather than an
            // exception. Products are not loaded here, unlike GetAllOrdersCoroutine.
            val domain = entity?.let { toOrder(it) }
            ErrorMapper.toResult(
                null,
                domain
            )
        } catch (e: Exception) {
            ErrorMapper.toErrorResult(e)
        }

        withContext(Dispatchers.Main) {
            NotifyResultCoroutine(callback, result).invoke()
        }
    }
}
