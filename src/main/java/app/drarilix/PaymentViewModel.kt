package app.drarilix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.liveevent.SingleLiveEvent
import app.model.resource.Resource
import app.provider.RepositoryProvider
import app.remote2.RepositoryCallAdapter

/**
 * The payment card page's view model (the DI code names it DrariLixViewModel): [repository] makes
 * the card calls; [events] gets the registration result, [states] the loaded card details.
 */
class PaymentViewModel(
    @JvmField val repository: RepositoryProvider,
    @JvmField val drariLixCall: RepositoryCallAdapter
) : ViewModel() {
    /** A one-shot event: a page opened again later is not handed the last registration's result. */
    @Suppress("UNCHECKED_CAST")
    val events = SingleLiveEvent() as MutableLiveData<Resource<*>>
    val states = MutableLiveData<Resource<*>>()
}
