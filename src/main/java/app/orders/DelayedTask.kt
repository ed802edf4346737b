/*
 * A Runnable posted to the main looper. Case 0 hides the delivery-ready layout, and any other case
 * sends the blink button's selected state to updateOnDemandNotifications.
 */
package app.orders

import android.view.View

class DelayedTask(private val fragment: BundleFragment, private val caseIndex: Int) : Runnable {
    override fun run() {
        when(caseIndex) {
            0 -> fragment.vBinding?.deliveryReadyLayout?.visibility = View.GONE
            else -> {
                val viewModel = fragment.viewModel
                // Does nothing if the view binding has been released.
                val blinkButton = fragment.binding?.blinkButton ?: return
                viewModel.updateOnDemandNotifications(blinkButton.isSelected)
            }
        }

    }
}
