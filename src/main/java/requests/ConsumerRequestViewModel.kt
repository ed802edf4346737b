package requests

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.resource.Resource

/** View model of the customer's special request screen. */
class ConsumerRequestViewModel() : ViewModel() {
    /** Sends the request: a RequestUseCase over the ConsumerRequestSender. */
    lateinit var repository: app.location.ObjectWrapper

    constructor(repository: app.location.ObjectWrapper) : this() {
        this.repository = repository
    }

    /** The result of reporting the request as seen. */
    val liveData = MutableLiveData<Resource<*>>()

    /** Set to true when the screen should close as on a back press. */
    val backCallback = MutableLiveData<Boolean>()
}
