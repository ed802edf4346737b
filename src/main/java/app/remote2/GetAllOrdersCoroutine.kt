package app.remote2

import app.core.TagItemsFlowBinding
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import app.remote.OrderRepository
import app.support.util.MapRendererUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAllOrdersCoroutine(
    private val repository: TagItemsFlowBinding,
    private val callback: (Resource<*>) -> Unit
) {

    suspend operator fun invoke() {
        val repo = repository.target as OrderRepository

        // An empty table yields an empty list result. Exceptions from either DAO or the mapping
        // become an error Resource.
        val result = try {
            val entities = repo.orderDao.getAll()

            // Products are attached to each order before mapping, with one findByOrderId lookup
            // per order.
            entities.forEach { order ->
                order.orderProducts =
                    repo.orderProductDao.findByOrderId(order.orderID)
            }

            val domainList = entities.map { it.let { MapRendererUtils.toDomainOrder(it) } }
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
