/*
 * Handles the delivery screen's two clickable views, chosen by index. Index 0 submits the
 * destination, but only once an order is loaded. Any other index toggles the expanded state of the
 * destination section.
 */
package order.delivery.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView

class DeliveryClickListener(@JvmField val fragment: DeliveryFragment, @JvmField val index: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (index == 0) {
            if (fragment.order != null) {
                fragment.baseActivity().showLoading()
                // A valid date of birth from the adapter is passed on; otherwise the destination
                // is submitted with null.
                if (fragment.destinationAdapter.dobValid) {
                    fragment.submitDestination(fragment.destinationAdapter.dobValue)
                } else {
                    fragment.submitDestination(null)
                }
            }
        } else {
            // The icon follows the new state, and the action button is enabled only while the
            // section is expanded.
            fragment.expanded = !fragment.expanded
            run {
                if (fragment.expanded) {
                    (fragment.binding!!.expandIcon as ImageView).setImageResource(2131231045)
                } else {
                    (fragment.binding!!.expandIcon as ImageView).setImageResource(2131231049)
                }
            }
            (fragment.binding!!.actionButton as Button).isEnabled = fragment.expanded
        }
    }
}
