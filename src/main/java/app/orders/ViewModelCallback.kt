/*
 * A (Resource) -> Unit callback that, by caseIndex, calls j on one SharedViewModel field. Indices
 * 10 and above go to trackingResult.
 */
package app.orders

import app.model.resource.Resource

class ViewModelCallback(private val viewModel: SharedViewModel, private val caseIndex: Int) : Function1<Resource<*>, Unit> {
    override fun invoke(p1: Resource<*>) {
        when (caseIndex) {
            0 -> viewModel.bundleAliveResult.j(p1)
            1 -> viewModel.notificationsToggleResult.j(p1)
            2 -> viewModel.requestBundleResult.j(p1)
            3 -> viewModel.acceptResult.j(p1)
            4 -> viewModel.declineResult.j(p1)
            // Cases 5 and 6 pass only data, so a null data reaches j as null.
            5 -> viewModel.bundleOrders.j(p1.data)
            6 -> viewModel.selectedOrder.j(p1.data)
            7 -> viewModel.timeLinesResult.j(p1)
            8 -> viewModel.bundleDetailsResult.j(p1)
            9 -> viewModel.reroutingResult.j(p1)
            else -> viewModel.trackingResult.j(p1)
        }

    }
}
