package app.remote2

import app.data.remote.ErrorMapper
import app.delegate.TaskHolder
import app.model.resource.Resource
import app.picker.orders2.ViewModelEventForwarder
import app.remote.OrderProductRepository
import eu.garlatra.data.entities.OrderProductEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun orderProductLoadCoroutine(
    taskHolder: TaskHolder,
    productId: Long,
    callback: ViewModelEventForwarder
) {
    val repository = taskHolder.state as OrderProductRepository
    // The cast and mapper lookup sit outside the try, so their failures still propagate.
    val errorMapper = repository.getResultMapper()
    // Lookup or mapping failures become an error result, so the forwarder still gets one.
    val result: Resource = try {
        val entity: OrderProductEntity? = repository.getOrderProductDao().findById(productId)
        // A missing row yields a result with null data, not an error.
        errorMapper.toResult(null, if (entity != null) OrderProductMapper.map(entity) else null)
    } catch (exception: Exception) {
        ErrorMapper.toErrorResult(exception)
    }
    withContext(Dispatchers.Main, OrderProductDispatcher(callback, result))
}
