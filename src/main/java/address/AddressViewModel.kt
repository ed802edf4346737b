package address

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.resource.Resource

/** View model of the delivery address screen. */
class AddressViewModel : ViewModel() {
    /** The result of the last address request. */
    val liveData = MutableLiveData<Resource<*>>()
}
