package app.invoice

import app.core.MultiHandler
import app.model.resource.Resource
import app.remote.InvoiceRepository
import details.InvoiceDetailsViewModel
import eu.garlatra.picker.view.activities.invoice.invoiceDetails.InvoiceDetailsActivity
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

/** Hands the downloaded PDF (null when it could not be had) to the screen. */
fun showInvoicePdf(viewModel: InvoiceDetailsViewModel, file: File?) {
    file?.let { viewModel.pdfFile = it }
    viewModel.liveDataPdf.value = file
}

/** Shows the invoice's new status: the screen's status observer shows its text and ends adjusting and printing. */
fun InvoiceDetailsActivity.updateInvoiceView() {
    viewModel.liveDataInvoiceStatusChanged.value = invoice.statusText
}
