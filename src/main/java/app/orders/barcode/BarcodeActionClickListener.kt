/*
 * Handles the buttons on a barcode card, with the action chosen by kind. Kinds 0 and other record
 * the card's views, the card and the new status on the activity, then call updateBarcodeStatus.
 * DunnesBarcodeScanObserver reads those same activity fields back once the result arrives, so they
 * must be set before the call. Kind 1 asks for confirmation first.
 */
package app.orders.barcode

import android.view.View
import app.dialog.DialogHelper
import app.ui.layouts.ItemViewBinding
import eu.garlatra.domain.models.BarcodeCard
import eu.garlatra.picker.view.activities.orders.dunnesBarcodeScan.DunnesBarcodeScanActivity

class BarcodeActionClickListener(
    private val activity: DunnesBarcodeScanActivity,
    private val binding: ItemViewBinding,
    private val card: BarcodeCard?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // Confirm action: status 1, with isConfirmAction true so the result is tracked as a
            // confirmation; a null card throws here.
            0 -> {
                val confirmLayout = binding.layoutItemDunnesBarcodeBottomConfirm
                val afterActionLayout = binding.layoutItemDunnesBarcodeBottomAfterAction
                val afterActionLabel = binding.labelItemDunnesBarcodeAfterAction
                val card = card!!
                activity.isConfirmAction = true
                activity.cardOne = confirmLayout
                activity.cardTwo = afterActionLayout
                activity.statusText = afterActionLabel
                activity.barcodeCard = card
                activity.barcodeStatus = 1
                activity.updateBarcodeStatus(1, card.id, activity.orderId, card.barcode, card.type)
            }
            // The card is not null-checked in this branch; markBarcodeProblem runs only through
            // the dialog callback, after the user responds.
            1 -> {
                val confirmLayout = binding.layoutItemDunnesBarcodeBottomConfirm
                val afterActionLayout = binding.layoutItemDunnesBarcodeBottomAfterAction
                val afterActionLabel = binding.labelItemDunnesBarcodeAfterAction
                val card = card
                activity.isConfirmAction = false
                val title = activity.getString(2131952370)
                val message = activity.getString(2131952369)
                val positiveText = activity.getString(2131952519)
                val negativeText = activity.getString(2131951672)
                DialogHelper.m0(
                    activity,
                    title,
                    message,
                    positiveText,
                    negativeText,
                    2131231076,
                    { activity.markBarcodeProblem(confirmLayout, afterActionLayout, afterActionLabel, card) },
                    null
                )
            }
            else -> {
                // Resets the card to status 0; unlike kind 0, this branch leaves isConfirmAction
                // as it was.
                val confirmLayout = binding.layoutItemDunnesBarcodeBottomConfirm
                val afterActionLayout = binding.layoutItemDunnesBarcodeBottomAfterAction
                val afterActionLabel = binding.labelItemDunnesBarcodeAfterAction
                val card = card!!
                activity.cardOne = confirmLayout
                activity.cardTwo = afterActionLayout
                activity.statusText = afterActionLabel
                activity.barcodeCard = card
                activity.barcodeStatus = 0
                activity.updateBarcodeStatus(0, card.id, activity.orderId, card.barcode, card.type)
            }
        }
    }
}
