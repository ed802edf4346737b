package app.order

import app.model.resource.Resource
import eu.garlatra.data.net.uploadReceiptImage
import handlers.UploadResultCallback
import java.io.File

/**
 * Uploads [file] as the receipt photo of [orderId] once a token refresh has ended, whatever its
 * result (a failed refresh lets the upload's own error reach the tab). [kind] 0 is the
 * picked-products tab's upload.
 */
class ReceiptUploadAction(
    private val viewModel: OrderDetailsViewModel,
    private val orderId: Long,
    private val file: File?,
    private val kind: Int
) : (Resource<*>) -> Unit {
    override fun invoke(refresh: Resource<*>) {
        uploadReceiptImage(orderId, file, viewModel.apiClient, UploadResultCallback(viewModel))
    }
}
