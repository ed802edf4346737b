package app.main.listeners

import app.model.resource.Resource

/**
 * Passes a loaded result on to the matching live event of the home view model: kind 0 the token
 * refresh, 1 the device info update, 2 the app version check, 3 the chat access token, 4 the device
 * registration, 5 the location update.
 */
class ViewModelEventForwarder(@JvmField val viewModel: ScanViewModel, @JvmField val kind: Int) :
    (Resource<*>) -> Unit {

    override fun invoke(result: Resource<*>) {
        when (kind) {
            0 -> viewModel.loadingState.j(result)
            1 -> viewModel.errorState.j(result)
            2 -> viewModel.productsState.j(result)
            3 -> viewModel.itemsState.j(result)
            4 -> viewModel.totalState.j(result)
            else -> viewModel.resultState.j(result)
        }
    }
}
