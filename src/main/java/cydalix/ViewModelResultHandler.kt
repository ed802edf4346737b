package cydalix

import app.model.resource.Resource
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.Status

/**
 * Hands a request's result to the bags screen's view model, on the main thread. Kind 0: the bag
 * count was sent; 2: the orders were read; 3: a receipt photo was removed.
 */
class ViewModelResultHandler(private val viewModel: CydaLixViewModel, private val kind: Int) : (Resource<*>) -> Unit {
    override fun invoke(result: Resource<*>) {
        when (kind) {
            0 -> viewModel.validityData.value = result
            2 -> if (result.status == Status.SUCCESS) {
                @Suppress("UNCHECKED_CAST")
                val orders = result.data as List<Order>? ?: emptyList()
                viewModel.receiptsData.value = orders
            }
            else -> viewModel.errorData.value = result
        }
    }
}
