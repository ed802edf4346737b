package app.orders2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.garlatra.picker.R

/** The footer of the orders page's list: the bundle's estimated duration. */
class AtStoreContinuation(view: View) : RecyclerView.ViewHolder(view) {
    val footerContainer: View = view.findViewById(R.id.bundle_footer_container)
    val estimatedDeliveryView: TextView = view.findViewById(R.id.bundle_footer_estimated_delivery)
}
