package app.remote2

import app.delegate.OrderLines
import app.components.OrderEventHandler
import app.remote.OrderProductRepository
import eu.garlatra.domain.requestBodies.ProductSubstituteRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductSubstituteWorker(
    private val repositoryHolder: OrderLines,
    private val body: ProductSubstituteRequestBody,
    private val channel: OrderEventHandler,
) {
    suspend operator fun invoke() {
        // doItemsFetched must hold an OrderProductRepository, or this cast throws.
        val repository = repositoryHolder.doItemsFetched as OrderProductRepository
        val result = repository.substituteProduct(body)
        // Publishing happens on the main thread only after substituteProduct returns. A throw
        // skips it.
        withContext(Dispatchers.Main) {
            channel.publish(result)
        }
    }
}
