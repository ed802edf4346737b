/*
 * Handles a click on the receipt screen, with type choosing the action: 0 checks the entered price
 * and submits it through the view model, 1 and 2 both request a capture, and any other value opens
 * AddProductActivity through the activity's capture launcher. Each failed check marks the field
 * and returns before showLoading, so no request is sent.
 */
package app.receipt.listeners

import app.permission.AmplitudeEvents
import android.content.Intent
import android.view.View
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity
import eu.garlatra.picker.view.activities.orders.receipt.standartReceipt.ReceiptActivity

class ReceiptClickHandler(private val activity: ReceiptActivity, private val type: Int) : View.OnClickListener {
	override fun onClick(view: View) {
		val a = activity
		val b = a.binding
		if (type == 0) {
			// With no receipt image yet, the inputs are not checked; only the info view is shown.
			if (a.receiptUrls.size > 0) {
				if (a.repeatEnabled) {
					val amountText = b?.amountInput?.inputText
					val infoText = b?.noteInput?.inputText
					// Once an earlier submit failed and set repeatEnabled, the amount and note
					// texts must match exactly, case included, or both inputs are marked.
					if (!amountText.equals(infoText, false)) {
						b?.amountInput?.showValidationError()
						b?.noteInput?.showValidationError()
						return
					}
				}
				val price = b?.amountInput?.inputTextDouble
				if (price == null || 0.0 == price) {
					b?.amountInput?.showValidationError()
					return
				}
				// Text such as ".5" can parse as a price, but it is rejected here with a format
				// error that is also tracked.
				if ("." == b?.amountInput?.inputText?.substring(0, 1)) {
					AmplitudeEvents.instance.trackReceiptPrice(null, a.getString(R.string.error_mess1_format), a.tag)
					a.showInputError(a.getString(R.string.error_mess1_format))
					return
				}
				a.lastInput = price
				if (0.0 == price) {
					AmplitudeEvents.instance.trackReceiptPrice(0.0, "Entered Zero", a.tag)
					return
				}
				if (a.includeBag) {
					// -1 means no radio button is checked, so a bag choice is required before the
					// price is submitted.
					if (b?.radioGroup?.checkedRadioButtonId == -1) {
						a.setBagErrorVisible(true)
						return
					}
					a.showLoading()
					a.viewModel.submitPrice(a.orderId, a.lastInput, a.repeatEnabled)
				} else {
					a.showLoading()
					a.viewModel.submitPrice(a.orderId, a.lastInput, a.repeatEnabled)
				}
			} else {
				b?.infoView?.visibility = View.VISIBLE
				return
			}
		} else {
			if (type == 1) {
				a.requestCapture()
			} else {
				if (type == 2) {
					a.requestCapture()
				} else {
					val pIntent = Intent(a, AddProductActivity::class.java)
					pIntent.putExtra("tag_order_id", a.orderId)
					pIntent.putExtra("tag_old_product_id", -1)
					pIntent.putExtra("tag_category_id", -1)
					pIntent.putExtra("tag_category_name", "")
					pIntent.putExtra("tag_merged_order_count", 1)
					a.captureLauncher?.launch(pIntent)
				}
			}
		}
	}
}
