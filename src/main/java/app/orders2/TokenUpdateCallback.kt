/*
 * Holds the views of one order row in the bundle list. Each is found by id once, when the holder
 * is created, so rebinding a recycled row reuses them. The TextViews take the order's name,
 * numbers, product count and delivery estimate. The fields typed only as View have no text setter.
 */
package app.orders2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.garlatra.picker.R

/** A row of the orders page's list: one order of the bundle. */
class TokenUpdateCallback(view: View) : RecyclerView.ViewHolder(view) {
    val container: View = view.findViewById(R.id.order_row_container)
    val orderNameView: TextView = view.findViewById(R.id.order_row_name)
    val alphaNumberView: TextView = view.findViewById(R.id.order_row_alpha_number)
    val externalOrderIdView: TextView = view.findViewById(R.id.order_row_external_id)
    val productCountView: TextView = view.findViewById(R.id.order_row_product_count)
    val estimatedDeliveryView: TextView = view.findViewById(R.id.order_row_estimated_delivery)
    val atStoreView: View = view.findViewById(R.id.order_row_at_store)
    /**
     * The only ImageView among the markers, so its picture can be set.
     */
    val mergeView: ImageView = view.findViewById(R.id.order_row_merge)
    val preOrderView: View = view.findViewById(R.id.order_row_pre_order)
    val deliveryPreferenceView: View = view.findViewById(R.id.order_row_delivery_preference)
    val substitutionPreferenceView: View = view.findViewById(R.id.order_row_substitution_preference)
}
