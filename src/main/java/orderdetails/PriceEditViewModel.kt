package orderdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.resource.Resource

/** View model of the product details screen's price and quantity edit step. */
class PriceEditViewModel(
    /** The order products (OrderProductRepository): saves the edited price and quantity. */
    @JvmField val repository: app.delegate.TaskHolder
) : ViewModel() {
    /** The result of saving the edited price and quantity. */
    val result = MutableLiveData<Resource<*>>()
}
