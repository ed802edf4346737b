package handlers

import app.model.resource.Resource
import app.order.OrderDetailsViewModel
import eu.garlatra.data.net.MultiPartResponseListener
import eu.garlatra.domain.models.ReceiptImage
import eu.garlatra.domain.models.Status

/**
 * The end of an order's receipt photo upload, from the upload's thread: the result goes to the
 * picked-products tab's view model, whose order results refresh the tab's buttons.
 */
class UploadResultCallback(private val viewModel: OrderDetailsViewModel) : MultiPartResponseListener {
    override fun onError2(message: String?) {
        viewModel.orderEvent.postValue(Resource.error(400, message))
    }

    override fun onReceiptUploaded(receiptImage: ReceiptImage?) {
        viewModel.orderEvent.postValue(Resource(Status.SUCCESS, 200, receiptImage, receiptImage?.message))
    }
}
