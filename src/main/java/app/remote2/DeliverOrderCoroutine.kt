/*
 * Delivers an order as a suspend lambda. Unlike the other request coroutines here, it reads the
 * repository property of a ChatViewRef, casts it to DeliveryRepository and awaits deliverOrder. It
 * then hands the result with the OrderCallback to DeliverOrderResultCoroutine on the main
 * dispatcher.
 */
package app.remote2

import app.delivery.listeners.OrderCallback
import app.remote.DeliveryRepository
import app.app.ChatViewRef
import eu.garlatra.domain.requestBodies.DeliverOrderRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeliverOrderCoroutine(
    private val holder: ChatViewRef,
    private val requestBody: DeliverOrderRequestBody,
    private val scope: OrderCallback
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(holder: ChatViewRef, requestBody: DeliverOrderRequestBody, scope: OrderCallback, continuation: Continuation<*>?) : this(holder, requestBody, scope)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // This runs on the launching dispatcher, and an exception here skips the main-thread
        // callback.
        val result = (holder.repository as DeliveryRepository).deliverOrder(requestBody)

        // 回到主线程
        withContext(Dispatchers.Main) {
            DeliverOrderResultCoroutine(scope, result).invoke()
        }
    }
}
