package app.orders

import A5.ResultCallback
import analytics.WrapperList
import androidx.lifecycle.viewModelScope
import app.model.resource.Resource
import app.remote2.StartPickingWorker
import eu.garlatra.domain.requestBodies.StartPickingRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import eu.garlatra.domain.requestBodies.BundleDeclineRequestBody

// The orders page's requests. Each result goes to the channel its observer watches (see the
// getters of SharedViewModel): the details bind the page, the others only end the loading state.

/** Loads the current bundle's details; BundleObserver 3 binds the page with them. */
fun SharedViewModel.loadBundleDetails() {
    bundleActionsUseCase.fetchBundleDetails(ViewModelCallback(this, 8))
}

/** Asks for a new bundle. */
fun SharedViewModel.requestBundle() {
    bundleActionsUseCase.requestBundle(ViewModelCallback(this, 1))
}

/** Accepts bundle [bundleId]; its result goes to the accept channel (BundleObserver 6). */
fun SharedViewModel.singleObserveBundleAlive(bundleId: String) {
    bundleActionsUseCase.bundleAlive(bundleId, ViewModelCallback(this, 3))
}

/** Turns the on-demand bundle notifications on or off. */
fun SharedViewModel.updateOnDemandNotifications(enabled: Boolean) {
    mergeUseCase.sendNotifyMeOnDemand(ResultCallback(1, this), enabled)
}

/** Declines bundle [bundleId] with [reason]; its result goes to the decline channel (BundleObserver 7). */
fun SharedViewModel.declineBundle(bundleId: Long, reason: String) {
    bundleActionsUseCase.declineBundle(BundleDeclineRequestBody(bundleId.toString(), reason), ViewModelCallback(this, 2))
}

/** Starts picking bundle [bundleId] (StartPickingWorker, through the page's RequestRepository); then [done] runs. */
fun SharedViewModel.startPicking(bundleId: Long, done: (Resource<*>) -> Any?) {
    viewModelScope.launch(Dispatchers.IO) {
        StartPickingWorker(WrapperList(networkState.payload), StartPickingRequestBody(bundleId), done).invoke()
    }
}
