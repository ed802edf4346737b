package app.dispatch3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.resource.Resource

/** View model of the product details screen's quantity step. */
class QuantityViewModel : ViewModel() {
    val result = MutableLiveData<Resource<*>>()
}
