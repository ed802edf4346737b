package dispatch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.resource.Resource

/** View model of the dispatch screen. */
class DispatchViewModel : ViewModel() {
    /** The result of the last dispatch request. */
    val liveData = MutableLiveData<Resource<*>>()
}
