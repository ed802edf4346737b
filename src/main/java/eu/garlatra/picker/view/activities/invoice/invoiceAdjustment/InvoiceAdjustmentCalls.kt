package eu.garlatra.picker.view.activities.invoice.invoiceAdjustment

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.remote.InvoiceRepository
import app.viewmodel.StatusViewModel
import eu.garlatra.domain.models.Status
import eu.garlatra.picker.view.customVews.CustomTextInputEditText
import eu.garlatra.picker.view.customVews.inputEditText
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

/** The amount field's check: 1 takes a whole number (typed as digits); the adjustment goes through ClickHandler 15. */
var CustomTextInputEditText.validationType: Int
    get() = if (binding?.inputEditText?.inputType == InputType.TYPE_CLASS_NUMBER) 1 else 0
    set(value) {
        if (value == 1) binding?.inputEditText?.inputType = InputType.TYPE_CLASS_NUMBER
    }

/** The most characters the field takes. */
var CustomTextInputEditText.validationMaxCount: Int
    get() = binding?.inputEditText?.filters?.filterIsInstance<InputFilter.LengthFilter>()?.firstOrNull()?.max ?: 0
    set(value) {
        binding?.inputEditText?.filters = arrayOf(InputFilter.LengthFilter(value))
    }

fun StatusViewModel.cancelJobs() {
    job?.cancel()
}

/** Shows [message] briefly; an empty or null message shows nothing. */
fun Context.toast(message: String?) {
    if (!TextUtils.isEmpty(message)) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
