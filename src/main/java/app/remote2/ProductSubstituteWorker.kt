/*
 * Submits a product substitution through the OrderProductRepository in the holder's state and
 * passes the result to the order event handler on the main dispatcher. It is a launchable suspend
 * block whose scope argument is ignored.
 */
package app.remote2

import app.delegate.OrderLines
import app.components.OrderEventHandler
import app.remote.OrderProductRepository
import eu.garlatra.domain.requestBodies.ProductSubstituteRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductSubstituteWorker(
    private val repositoryHolder: OrderLines,
    private val body: ProductSubstituteRequestBody,
    private val channel: OrderEventHandler,
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repositoryHolder: OrderLines, body: ProductSubstituteRequestBody, channel: OrderEventHandler, continuation: Continuation<*>?) : this(repositoryHolder, body, channel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        val repository = repositoryHolder.state as OrderProductRepository
        // Nothing is caught, so a wrong state type or a failing call reaches the launcher and the
        // handler hears nothing.
        val result = repository.substituteProduct(body)
        withContext(Dispatchers.Main) {
            channel(result)
        }
    }
}
