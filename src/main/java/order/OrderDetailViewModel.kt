package order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.resource.Resource

/** View model of the order detail screen. */
class OrderDetailViewModel : ViewModel() {
    /** The result of the last order request. */
    val liveData = MutableLiveData<Resource<*>>()
}
