package app.remote2

import app.remote.OrderProductRepository
import app.delegate.OrderLines
import app.picker.orders2.ViewModelEventForwarder
import eu.garlatra.domain.requestBodies.ProductPickRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductPickWorker(
    private val repositoryHolder: OrderLines,
    private val body: ProductPickRequestBody,
    private val productId: Long,
    private val isPicked: Boolean,
    private val callback: ViewModelEventForwarder,
) {
    suspend operator fun invoke() {
        // doItemsFetched must hold an OrderProductRepository, or this cast throws.
        val repository = repositoryHolder.doItemsFetched as OrderProductRepository
        val result = repository.pickProduct(body, productId, isPicked)
        // notifyPicked runs on the main thread. Exceptions from pickProduct propagate uncaught,
        // and no notification is sent.
        withContext(Dispatchers.Main) {
            callback.notifyPicked(result)
        }
    }
}
