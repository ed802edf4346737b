/*
 * Handles a tap on a receipt image: type 0 deletes that image on an IO coroutine, and any other
 * type opens its URL in ZoomImageActivity with caching turned off.
 */
package app.receipt.listeners

import android.content.Intent
import android.view.View
import eu.garlatra.domain.models.ImageReceipts
import eu.garlatra.picker.view.activities.orders.receipt.standartReceipt.ReceiptActivity
import eu.garlatra.picker.view.activities.zoomImage.ZoomImageActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ReceiptImageClickListener(private val activity: ReceiptActivity, private val receipt: ImageReceipts, private val type: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		val a = activity
		if (type == 0) {
			a.showLoading()
			// The id is kept so the delete result handler can drop this receipt from receiptUrls;
			// a null id throws here.
			a.pendingReceiptId = receipt.id!!
			val viewModel = a.viewModel
			val orderId = a.orderId
			val receiptId: Int = receipt.id!!
			// Type 2 makes the delete result arrive in the view model's errorEvent.
			val callback = ReceiptEventForwarder(viewModel, 2)
			val repository = viewModel.context
			// The job is stored on the view model's context object, replacing whatever job it held
			// before.
			repository.job = CoroutineScope(Dispatchers.IO).launch {
				repository.deleteReceiptImage(orderId, receiptId, callback)
			}
		} else {
			val imgUrl = receipt.url.toString()
			val pIntent = Intent(a, ZoomImageActivity::class.java)
			pIntent.putExtra("tag_zoom_image_url", imgUrl)
			pIntent.putExtra("tag_cache", false)
			a.startActivity(pIntent)
		}
	}
}
