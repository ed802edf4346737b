package app.profile

import analytics.TaggedWrapper
import app.remote2.notifyMeOnDemandCoroutine
import eu.garlatra.domain.requestBodies.ChangeNotifyMeOnDemandRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Whether on-demand orders are notified to the picker, kept on the server. */
class OnDemandSetting(private val sharedState: TaggedWrapper) {

    /** Sends [enabled]; the result goes to [callback] on the main thread. */
    fun update(callback: ViewModelAction, enabled: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            notifyMeOnDemandCoroutine(sharedState, ChangeNotifyMeOnDemandRequestBody(enabled)) { callback(it) }
        }
    }
}
