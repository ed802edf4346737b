/*
 * Saves the bag choice and animates the bottom bar each time the radio selection changes.
 */
package app.receipt.listeners

import android.widget.RadioGroup
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.receipt.standartReceipt.ReceiptActivity

class ReceiptRadioListener(private val activity: ReceiptActivity) : RadioGroup.OnCheckedChangeListener {
	override fun onCheckedChanged(radioGroup: RadioGroup, checkedId: Int) {
		val a = activity
		// Only R.id.radioNo gives false; any other id, including -1 from a cleared group, counts
		// as including the bag.
		val includeBag = checkedId == R.id.radioYes || checkedId != R.id.radioNo
		a.saveBagSelection(includeBag)
		a.animateBottomBar(includeBag)
	}
}
