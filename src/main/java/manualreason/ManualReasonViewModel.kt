package manualreason

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.delegate.TaskHolder
import app.model.resource.Resource

/**
 * The manual-reason page's view model (the DI code names it RepositoryViewModel): [repository]
 * holds the OrderProductRepository the reasons are loaded from, [liveData] the loaded reasons.
 */
class ManualReasonViewModel(@JvmField val repository: TaskHolder) : ViewModel() {
    val liveData = MutableLiveData<Resource<*>>()
}
