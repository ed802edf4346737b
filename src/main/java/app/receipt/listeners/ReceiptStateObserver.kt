/*
 * Reacts to view model updates on the receipt screen, with type telling how to read the value. 0
 * stores the order details used as the analytics tag, 1 handles the price-submit result, 2 shows a
 * timeline, 3 adds an uploaded receipt image, and any other type handles a receipt deletion. The
 * submit path can end the activity with result code 1011. Its error path sets repeatEnabled, which
 * makes the next click in ReceiptClickHandler require matching amount and note text.
 */
package app.receipt.listeners

import app.permission.AmplitudeEvents
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.ImageReceipts
import eu.garlatra.domain.models.ReceiptImage
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.receipt.standartReceipt.ReceiptActivity
import app.model.resource.Resource
import status.ResourceStatus

class ReceiptStateObserver(private val activity: ReceiptActivity, private val type: Int) : Observer<Any> {
	override fun onChanged(value: Any) {
		val a = activity
		when (type) {
			0 -> {
				val details = value as AmplitudeOrderDetails
				a.tag = details
			}
			1 -> {
				val result = value as Resource<Unit>
				val b = a.binding
				when (result.status) {
					ResourceStatus.SUCCESS -> {
						a.loaded = true
						AmplitudeEvents.instance.trackReceiptPrice(a.lastInput, null, a.tag)
						a.hideLoading()
						a.saveReceiptInputs()
						// The confirm button's label picks the outcome; if it matches none of the
						// three strings, the activity stays open after saving.
						if (b?.confirmButton?.text.toString() == a.getString(R.string.sign_and_finish)) {
							// After a barcode scan, an unset orderIdWithoutReceipt (-1) falls back
							// to allOrdersScannedId, unless that is -1 as well.
							if (a.bracodeScanned != null) {
								if (a.orderIdWithoutReceipt == -1L) {
									val oId = a.allOrdersScannedId
									if (oId != -1L) a.orderIdWithoutReceipt = oId
								}
							}
							val returnIntent = Intent()
							returnIntent.putExtra("tag_adjustment", a.lastInput)
							returnIntent.putExtra("tag_order_id_without_receipt", a.orderIdWithoutReceipt)
							a.setResult(1011, returnIntent)
							a.finish()
						} else if (b?.confirmButton?.text.toString() == a.getString(R.string.sign_take_a_photo_and_confirm_delivery)) {
							AmplitudeEvents.instance.trackEvent("Scan receipt barcode", "Checkout", a.tag)
							val returnIntent = Intent()
							returnIntent.putExtra("tag_adjustment", a.lastInput)
							returnIntent.putExtra("tag_deliver", true)
							a.setResult(1011, returnIntent)
							a.finish()
						} else if (b?.confirmButton?.text.toString() == a.getString(R.string.delivery_finalize_order_title)) {
							AmplitudeEvents.instance.trackEvent("Deliver", "Checkout", a.tag)
							val returnIntent = Intent()
							returnIntent.putExtra("tag_adjustment", a.lastInput)
							returnIntent.putExtra("tag_deliver", true)
							a.setResult(1011, returnIntent)
							a.finish()
						}
					}
					ResourceStatus.ERROR -> {
						val message = result.message
						// A 401 goes straight to handleError, without the mismatch error or
						// repeatEnabled.
						if (result.code == 401) {
							a.handleError(result.code, message)
							return
						}
						a.repeatEnabled = true
						a.hideLoadingDelayed()
						a.binding?.errorLayout?.visibility = View.VISIBLE
						a.binding?.amountInput?.setValidationTextError(a.getString(R.string.
							App_Alert_Message_Value_Mismatch_Insuffiecient_Payment_Msg))
						a.binding?.amountInput?.showValidationError()
						a.binding?.noteInput?.showValidationError()
						AmplitudeEvents.instance.trackReceiptPrice(a.lastInput, message, a.tag)
					}
					else -> {}
				}
			}
			2 -> {
				val result = value as Resource<*>
				when (result.status) {
					ResourceStatus.SUCCESS -> {
						@Suppress("UNCHECKED_CAST")
						val timelineData = result.data as List<Nothing>?
						if (timelineData != null && timelineData.isNotEmpty()) {
							a.binding?.timelineView?.visibility = View.VISIBLE
							a.binding?.timelineView?.setTimeLines(timelineData)
						}
					}
					else -> {}
				}
			}
			3 -> {
				val response = value as ReceiptImage
				// Only the exact message "success" counts; any other message is reported through
				// handleError as a 400.
				if ("success" == response.message) {
					a.hideLoadingDelayed()
					a.pendingReceiptId = null
					a.receiptUrls.add(ImageReceipts(response.receiptUrl, response.id))
					a.updateReceiptList()
					AmplitudeEvents.instance.trackEvent("Retake Image", "Checkout", a.tag)
				} else {
					a.handleError(400, response.message)
				}
			}
			else -> {
				val result = value as Resource<Unit>
				when (result.status) {
					ResourceStatus.SUCCESS -> {
						a.hideLoadingDelayed()
						// pendingReceiptId was set by ReceiptImageClickListener before the delete,
						// so this drops that receipt. The list is refilled in place rather than
						// replaced.
						val continued = a.receiptUrls.filter { it.id != a.pendingReceiptId }
						a.receiptUrls.clear()
						a.receiptUrls.addAll(continued)
						a.updateReceiptList()
					}
					ResourceStatus.ERROR -> {
						a.handleError(result.code, result.message)
					}
					else -> {}
				}
			}
		}
	}
}
