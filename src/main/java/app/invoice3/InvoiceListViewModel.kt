package app.invoice3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.DispatchLambda
import app.core.MultiHandler
import app.model.resource.Resource
import app.remote.InvoiceRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** View model of the invoices page (drawer item 5). */
class InvoiceListViewModel(
    /** The invoices (InvoiceRepository). */
    @JvmField val invoiceLoader: MultiHandler
) : ViewModel() {
    /** The result of the last invoices request (DispatchLambda 13). */
    val liveData = MutableLiveData<Resource<*>>()

    /** Asks for the picker's invoices; the result reaches liveData on the main thread. */
    fun getInvoices() {
        val callback = DispatchLambda(13, this)
        viewModelScope.launch(Dispatchers.IO) {
            val result = (invoiceLoader.target as InvoiceRepository).getInvoices()
            withContext(Dispatchers.Main) { callback(result) }
        }
    }
}
