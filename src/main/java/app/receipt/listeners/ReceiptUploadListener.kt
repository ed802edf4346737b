package app.receipt.listeners

import eu.garlatra.data.net.MultiPartResponseListener
import eu.garlatra.domain.models.ReceiptImage

/**
 * The end of a receipt photo upload, from the upload's thread: the uploaded photo, or a failure
 * as a photo whose message is the error text (the screen shows it as an error).
 */
class ReceiptUploadListener(private val viewModel: ReceiptViewModel) : MultiPartResponseListener {
    override fun onError2(message: String?) {
        viewModel.uploadState.postValue(ReceiptImage(message, null, null))
    }

    override fun onReceiptUploaded(receiptImage: ReceiptImage?) {
        viewModel.uploadState.postValue(receiptImage)
    }
}
