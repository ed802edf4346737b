package app.invoice

import android.view.View
import android.text.TextUtils
import app.core.MultiHandler
import app.model.resource.Resource
import app.remote.InvoiceRepository
import details.InvoiceDetailsViewModel
import eu.garlatra.picker.view.activities.invoice.invoiceDetails.InvoiceDetailsActivity
import eu.garlatra.picker.view.activities.invoice.invoiceDetails.enableButton
import java.io.File

// The invoice details screen's calls: its view model's loader holds the InvoiceRepository.

/** The invoice loader (a MultiHandler holding the InvoiceRepository). */
val InvoiceDetailsViewModel.interactor: MultiHandler get() = invoiceLoader

/** The InvoiceRepository the loader holds. */
val MultiHandler.repository: InvoiceRepository get() = target as InvoiceRepository

/** The invoice's PDF, downloaded (see downloadInvoicePdf); null when it could not be. */
suspend fun InvoiceRepository.getInvoicePdf(id: Int): File? = downloadInvoicePdf(id)

/** Hands the result of sending the invoice to the screen. */
fun handleSendResult(viewModel: InvoiceDetailsViewModel, result: Resource<*>) {
    viewModel.liveDataInvoiceSent.value = result
}

/** Hands the downloaded PDF to the screen. */
fun showInvoicePdf(viewModel: InvoiceDetailsViewModel, file: File?) {
    file?.let { viewModel.liveDataPdfLink.value = it }
}

/** Shows the invoice's current status; once it left status 1, it can no longer be adjusted or printed. */
fun InvoiceDetailsActivity.updateInvoiceView() {
    val b = binding ?: return
    if (!TextUtils.isEmpty(invoice.statusText)) {
        b.statusText.visibility = View.VISIBLE
        b.statusText.text = invoice.statusText
    }
    if (invoice.status != 1) {
        b.adjustButton.visibility = View.INVISIBLE
        b.printButton.enableButton(false)
    }
}
