package requests

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.resource.Resource

/** View model of the customer's special request screen. */
class ConsumerRequestViewModel : ViewModel() {
    /** The result of reporting the request as seen. */
    val liveData = MutableLiveData<Resource<*>>()

    /** Set to true when the screen should close as on a back press. */
    val backCallback = MutableLiveData<Boolean>()
}
