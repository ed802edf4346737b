package app.invoice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends an invoice through the repository and hands the result over on the main
 * dispatcher.
 */
class InvoiceSendContinuation(
    private val viewModel: ChangeNotifyContinuation,
    private val invoiceId: Int
) {

    /**
     * The repository call runs on the caller's dispatcher; only handleSendResult runs on Main.
     */
    suspend fun invoke() {
        val resourceDeferred = viewModel.interactor.repository.sendInvoice(invoiceId)
        withContext(Dispatchers.Main) {
            handleSendResult(viewModel, resourceDeferred)
        }
    }
}
