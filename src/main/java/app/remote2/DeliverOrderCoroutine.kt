package app.remote2

import app.delivery.listeners.OrderCallback
import app.remote.DeliveryRepository
import app.app.ChatViewRef
import eu.garlatra.domain.requestBodies.DeliverOrderRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeliverOrderCoroutine(
    private val holder: ChatViewRef,
    private val requestBody: DeliverOrderRequestBody,
    private val scope: OrderCallback
) {

    /**
     * Delivers the order on the caller's dispatcher. The result handler runs on the main thread.
     */
    suspend operator fun invoke() {
        // A target that is not a DeliveryRepository throws ClassCastException.
        val result = (holder.target as DeliveryRepository).deliverOrder(requestBody)

        // 回到主线程
        withContext(Dispatchers.Main) {
            DeliverOrderResultCoroutine(scope, result).invoke()
        }
    }
}
