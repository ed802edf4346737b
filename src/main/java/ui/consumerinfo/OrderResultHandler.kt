/*
 * Callback that writes a resource, or its data, into one of the view model's values chosen by
 * case. Cases 1 and 2 unwrap data with !!, so a resource whose data is null throws
 * NullPointerException.
 */
package ui.consumerinfo

import app.model.resource.Resource

class OrderResultHandler(
    private val viewModel: ConsumerInfoViewModel,
    private val case: Int
) : Function1<Resource<*>, Unit> {
    override fun invoke(resource: Resource<*>) {
        when (case) {
            0 -> {
                viewModel.orderStatus.value = resource
            }
            1 -> {
                viewModel.selectedOrders.value = resource.data!!
            }
            2 -> {
                viewModel.completed.value = resource.data!!
            }
            else -> {
                viewModel.clicks.value = resource
            }
        }
    }
}
