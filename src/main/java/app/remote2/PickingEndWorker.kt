package app.remote2

import analytics.WrapperList
import app.callbacks.DispatchLambda
import app.remote.RequestRepository
import eu.garlatra.domain.requestBodies.PickingEndRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PickingEndWorker(
    private val repositoryHolder: WrapperList,
    private val body: PickingEndRequestBody,
    private val channel: DispatchLambda,
) {
    suspend operator fun invoke() {
        // orderList must hold a RequestRepository, or this cast throws.
        val repository = repositoryHolder.orderList as RequestRepository
        val result = repository.sendPickingEnd(body)
        // Only publishing runs on the main thread. The send runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            channel.publish(result)
        }
    }
}
