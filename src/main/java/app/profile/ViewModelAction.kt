/*
 * Stores a Resource in one ProfileViewModel stream chosen by branch: 0 placeholder, 1 response, 2
 * saveResult, any other loading. setValue requires the main thread, and any non-Resource value
 * fails the cast.
 */
package app.profile

import app.model.resource.Resource

class ViewModelAction(val viewModel: ProfileViewModel, val branch: Int) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        when (branch) {
            0 -> {
                viewModel.placeholder.setValue(p as Resource<*>)
            }

            1 -> {
                viewModel.response.setValue(p as Resource<*>)
            }

            2 -> {
                viewModel.saveResult.setValue(p as Resource<*>)
            }

            else -> {
                viewModel.loading.setValue(p as Resource<*>)
            }
        }
    }
}
