/*
 * Holds typed references to the views of the fragment_order_details layout, so callers reach the
 * order list, the status text and the three buttons without repeated lookups. The companion's
 * inflate builds the layout and looks each child up once by id.
 */
package app.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import eu.garlatra.picker.R

/** Binding of the picked-products tab (layout fragment_order_details). */
class OrderDetailsBinding(
    val rootView: LinearLayout,
    val orderItemsList: RecyclerView,
    val orderStatusText: TextView,
    val primaryButton: Button,
    val secondaryButton: Button,
    val tertiaryButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OrderDetailsBinding {
            val root = inflater.inflate(R.layout.fragment_order_details, parent, attachToParent)
            // The root must be a LinearLayout, or the cast throws. Each findViewById result goes
            // into a non-null property, so a missing id fails here with a NullPointerException.
            return OrderDetailsBinding(
                root as LinearLayout,
                root.findViewById(R.id.orderItemsList),
                root.findViewById(R.id.orderStatusText),
                root.findViewById(R.id.primaryButton),
                root.findViewById(R.id.secondaryButton),
                root.findViewById(R.id.tertiaryButton),
            )
        }
    }
}
