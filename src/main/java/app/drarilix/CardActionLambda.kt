/*
 * Writes the given resource into the view model's events when id is 0, and into states for any
 * other id.
 */
package app.drarilix

import app.model.resource.Resource

class CardActionLambda(
        private val viewModel: PaymentViewModel,
        private val id: Int
) : Function1<Resource<*>, Unit> {

    override operator fun invoke(it: Resource<*>) {
        when (id) {
            0 -> viewModel.events.value = it
            else -> viewModel.states.value = it
        }
    }

}
