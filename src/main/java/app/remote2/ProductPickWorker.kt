/*
 * Records a product pick through the OrderProductRepository held in the holder's state, then
 * forwards the result to the view-model event forwarder on the main dispatcher. Because it is a
 * suspend block taking a CoroutineScope, it can be launched directly, and the scope is not used.
 */
package app.remote2

import app.remote.OrderProductRepository
import app.delegate.OrderLines
import app.picker.orders2.ViewModelEventForwarder
import eu.garlatra.domain.requestBodies.ProductPickRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductPickWorker(
    private val repositoryHolder: OrderLines,
    private val body: ProductPickRequestBody,
    private val productId: Long,
    private val isPicked: Boolean,
    private val callback: ViewModelEventForwarder,
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repositoryHolder: OrderLines, body: ProductPickRequestBody, productId: Long, isPicked: Boolean, callback: ViewModelEventForwarder, continuation: Continuation<*>?) : this(repositoryHolder, body, productId, isPicked, callback)

    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        val repository = repositoryHolder.state as OrderProductRepository
        // productId and isPicked travel with the body unchanged; if this call throws, the
        // forwarder is never called.
        val result = repository.pickProduct(body, productId, isPicked)
        withContext(Dispatchers.Main) {
            callback(result)
        }
    }
}
