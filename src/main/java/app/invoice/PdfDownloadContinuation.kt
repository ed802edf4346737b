package app.invoice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the PDF file of an invoice from the repository and hands it over on the
 * main dispatcher.
 */
class PdfDownloadContinuation(
    private val viewModel: ChangeNotifyContinuation,
    private val invoiceId: Int
) {

    /**
     * Only the handover runs on Main; the repository call runs on the caller's dispatcher.
     */
    suspend fun invoke() {
        val fileDeferred = viewModel.interactor.repository.getInvoicePdf(invoiceId)
        withContext(Dispatchers.Main) {
            showInvoicePdf(viewModel, fileDeferred)
        }
    }
}
