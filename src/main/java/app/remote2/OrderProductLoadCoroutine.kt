package app.remote2

import app.data.remote.ErrorMapper
import app.delegate.TaskHolder
import app.mappers.OrderProductMapper
import app.model.resource.Resource
import app.picker.orders2.ViewModelEventForwarder
import app.remote.OrderProductRepository
import eu.garlatra.data.entities.OrderProductEntity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun orderProductLoadCoroutine(
    taskHolder: TaskHolder,
    productId: Long,
    callback: ViewModelEventForwarder
) {
    // The cast and the resultMapper read sit outside the try, so failures here propagate to the
    // caller.
    val repository = taskHolder.state as OrderProductRepository
    val errorMapper = repository.resultMapper
    val result: Resource<*> = try {
        val entity: OrderProductEntity? = repository.orderProductDao.findById(productId)
        errorMapper.toResult(null, if (entity != null) OrderProductMapper.toDomain(entity) else null)
    } catch (exception: Exception) {
        ErrorMapper.toErrorResult(exception)
    }
    withContext(Dispatchers.Main, OrderProductDispatcher(callback, result))
}

/**
 * orderProductLoadCoroutine in the form the launch call sites use; the trailing continuation is
 * unused (null).
 */
class OrderProductLoadCoroutine(
    private val taskHolder: TaskHolder,
    private val productId: Long,
    private val callback: ViewModelEventForwarder,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = orderProductLoadCoroutine(taskHolder, productId, callback)
}
