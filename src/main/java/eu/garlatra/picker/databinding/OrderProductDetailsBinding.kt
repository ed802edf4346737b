/*
 * Binds the product details layout. inflate keeps the root LinearLayout and the toolbar, while the
 * timer views are looked up again each time they are read.
 */
package eu.garlatra.picker.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomToolbar

/** Binding of the product details screen (layout activity_order_product_details). */
class OrderProductDetailsBinding(
    val rootView: LinearLayout,
    val toolbar: CustomToolbar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    /** The picking timer row: its label and the running chronometer. */
    val timerLayout: LinearLayout get() = rootView.findViewById(R.id.timerLayout)
    /**
     * These getters run findViewById on every read rather than once at inflate, so a timer id
     * missing from the layout fails only when its getter is used.
     */
    val timerText: TextView get() = rootView.findViewById(R.id.timerText)
    val chronometer: Chronometer get() = rootView.findViewById(R.id.chronometer)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): OrderProductDetailsBinding {
            val root = inflater.inflate(R.layout.activity_order_product_details, null, false)
            // The cast throws if the layout's top view is not a LinearLayout.
            return OrderProductDetailsBinding(root as LinearLayout, root.findViewById(R.id.toolbar))
        }
    }
}
