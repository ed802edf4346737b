package app.picker.orders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.delegate.DelegateAdapter
import app.model.resource.Resource

/** View model of the flagged-products tab: reports the picker's calls to the customer. */
class OrderViewModel(val repository: DelegateAdapter) : ViewModel() {
    /** The outcome of the last call report. */
    val liveData = MutableLiveData<Resource<*>>()
}
