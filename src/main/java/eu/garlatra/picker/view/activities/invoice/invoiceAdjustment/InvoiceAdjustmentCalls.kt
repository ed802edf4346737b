package eu.garlatra.picker.view.activities.invoice.invoiceAdjustment

import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.remote.InvoiceRepository
import app.viewmodel.StatusViewModel
import eu.garlatra.domain.models.Status
import eu.garlatra.domain.requestBodies.EditInvoiceRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The invoice adjustment calls of StatusViewModel, whose handler holds the InvoiceRepository.

private val StatusViewModel.invoiceRepository: InvoiceRepository get() = handle.target as InvoiceRepository

/** Loads the invoice's current adjustment; a failure posts its text, a success posts an empty text. */
fun StatusViewModel.getInvoiceAdjustmentTypes(invoiceId: Int) {
    job = viewModelScope.launch(Dispatchers.IO) {
        val result = invoiceRepository.getEditInvoiceDetail(invoiceId)
        liveDataError.postValue(if (result.status == Status.ERROR) result.message ?: "" else "")
    }
}

/** Sends the invoice's adjustment: [amount] (null when it is not a whole number) and [comment]. */
fun StatusViewModel.adjustInvoice(invoiceId: Int, amount: Int?, comment: String) {
    job = viewModelScope.launch(Dispatchers.IO) {
        val result = invoiceRepository.editInvoice(EditInvoiceRequestBody(invoiceId, comment, amount.toString()))
        liveDataAdjustmentResponse.postValue(result.status == Status.SUCCESS && result.data?.success != false)
    }
}

fun StatusViewModel.cancelJobs() {
    job?.cancel()
}

/** Shows [message] briefly; an empty or null message shows nothing. */
fun Context.toast(message: String?) {
    if (!TextUtils.isEmpty(message)) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
