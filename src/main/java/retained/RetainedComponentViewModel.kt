package retained

import androidx.lifecycle.ViewModel
import app.di.factory.ServiceComponentImpl
import extras.ExtrasHolder

/**
 * Keeps an activity's retained component across configuration changes, with the holder of its
 * creation extras. The extras are dropped when the activity is finished for good.
 */
class RetainedComponentViewModel(
    @JvmField val component: ServiceComponentImpl,
    @JvmField val holder: ExtrasHolder
) : ViewModel() {
    override fun onCleared() {
        holder.extras = null
    }
}
