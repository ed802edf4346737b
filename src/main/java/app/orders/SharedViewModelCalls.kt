package app.orders

import A5.ResultCallback
import analytics.WrapperList
import androidx.lifecycle.viewModelScope
import app.app.ComponentHolder
import app.model.resource.Resource
import app.remote2.BundleDeclineCoroutine
import app.remote2.RequestBundleWorker
import app.remote2.StartPickingWorker
import eu.garlatra.domain.requestBodies.StartPickingRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import eu.garlatra.domain.requestBodies.BundleDeclineRequestBody
import eu.garlatra.domain.requestBodies.RequestBundleRequestBody

// The orders page's requests. Each result goes to the channel its observer watches (see the
// getters of SharedViewModel): the details bind the page, the others only end the loading state.

/** Loads the current bundle's details; BundleObserver 3 binds the page with them. */
fun SharedViewModel.loadBundleDetails() {
    bundleActionsUseCase.fetchBundleDetails(ViewModelCallback(this, 8))
}

/** Checks the picker in to be offered a bundle; its result goes to requestBundleResult (BundleObserver 8). */
fun SharedViewModel.requestBundle() {
    bundleActionsUseCase.requestBundle(ViewModelCallback(this, 2))
}

/** Asks for the on-demand bundle [preBundleId] (RequestBundleWorker, through the page's RequestRepository); then [done] runs. */
fun SharedViewModel.requestBundle(preBundleId: String, done: (Resource<*>) -> Any?) {
    viewModelScope.launch(Dispatchers.IO) {
        RequestBundleWorker(WrapperList(networkState.payload), RequestBundleRequestBody(preBundleId), done).invoke()
    }
}

/** Accepts bundle [bundleId]; its result goes to the accept channel (BundleObserver 6). */
fun SharedViewModel.singleObserveBundleAlive(bundleId: String) {
    bundleActionsUseCase.bundleAlive(bundleId, ViewModelCallback(this, 3))
}

/** Turns the on-demand bundle notifications on or off. */
fun SharedViewModel.updateOnDemandNotifications(enabled: Boolean) {
    mergeUseCase.sendNotifyMeOnDemand(ResultCallback(1, this), enabled)
}

/**
 * Declines bundle [bundleId] with [reason] (BundleDeclineCoroutine); its result goes to the decline channel (BundleObserver 7). It is not
 * declineResult (4): the page's bundle load (BundleFragment.loadBundle) already posts there, to BundleObserver 0.
 */
fun SharedViewModel.declineBundle(bundleId: Long, reason: String) {
    bundleActionsUseCase.job = viewModelScope.launch(Dispatchers.IO) {
        BundleDeclineCoroutine(ComponentHolder(bundleActionsUseCase.repository), BundleDeclineRequestBody(bundleId.toString(), reason), ViewModelCallback(this@declineBundle, 0)).invoke()
    }
}

/** Starts picking bundle [bundleId] (StartPickingWorker, through the page's RequestRepository); then [done] runs. */
fun SharedViewModel.startPicking(bundleId: Long, done: (Resource<*>) -> Any?) {
    viewModelScope.launch(Dispatchers.IO) {
        StartPickingWorker(WrapperList(networkState.payload), StartPickingRequestBody(bundleId), done).invoke()
    }
}
