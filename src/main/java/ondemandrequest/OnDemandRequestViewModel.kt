package ondemandrequest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The on-demand bundle preview's view model: [liveData] reports when loading has finished. */
class OnDemandRequestViewModel : ViewModel() {
    val liveData = MutableLiveData<Any?>()
}
