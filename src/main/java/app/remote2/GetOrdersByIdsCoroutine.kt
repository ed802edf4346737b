/*
 * Fetches a store's orders from OrderRepository, optionally limited to given ids, and passes the
 * result to the callback on the main dispatcher through NotifyOrderResultCoroutine. fetchOrders
 * runs on the launching dispatcher, and its exceptions are not caught here.
 */
package app.remote2

import app.core.TagItemsFlowBinding
import app.model.resource.Resource
import app.remote.OrderRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetOrdersByIdsCoroutine(
    private val ids: ArrayList<Number>?,
    private val repository: TagItemsFlowBinding,
    private val storeId: Long,
    private val callback: (Resource<*>) -> Unit
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(ids: ArrayList<Number>?, repository: TagItemsFlowBinding, storeId: Long, callback: (Resource<*>) -> Unit, continuation: Continuation<*>?) : this(ids, repository, storeId, callback)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Each id becomes a whole-number string, so a Double 42.9 gives "42". A null or empty list
        // passes null to fetchOrders instead of an empty list.
        val stringIds = ids?.takeIf { it.isNotEmpty() }
            ?.map { it.toLong().toString() }
            ?.toMutableList()

        val result = (repository.target as OrderRepository)
            .fetchOrders(storeId, stringIds)

        // 回到主线程
        withContext(Dispatchers.Main) {
            NotifyOrderResultCoroutine(callback, result).invoke()
        }
    }
}
