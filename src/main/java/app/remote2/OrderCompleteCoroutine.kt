/*
 * Completes an order as a suspend lambda. The binding's target, cast to OrderRepository, awaits
 * completeOrder with the stored body. The result then goes with the DeliveryEventHandler to
 * OrderCompleteResultCoroutine on the main dispatcher.
 */
package app.remote2

import app.core.TagItemsFlowBinding
import order.delivery.ui.DeliveryEventHandler
import app.remote.OrderRepository
import eu.garlatra.domain.requestBodies.OrderCompleteRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OrderCompleteCoroutine(
    private val repository: TagItemsFlowBinding,
    private val requestBody: OrderCompleteRequestBody,
    private val scope: DeliveryEventHandler
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repository: TagItemsFlowBinding, requestBody: OrderCompleteRequestBody, scope: DeliveryEventHandler, continuation: Continuation<*>?) : this(repository, requestBody, scope)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // No try block surrounds this call, so a cast failure or a thrown error ends the coroutine
        // before the handler sees any result.
        val result = (repository.target as OrderRepository).completeOrder(requestBody)

        // 回到主线程
        withContext(Dispatchers.Main) {
            OrderCompleteResultCoroutine(scope, result).invoke()
        }
    }
}
