/*
 * Holds a price row's label, value and extra-price texts; each id must name a TextView in the
 * layout, or the cast fails at construction.
 */
package app.orders2

import eu.garlatra.picker.R

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PriceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val itemView = view
    val labelView: TextView = view.findViewById(R.id.product_detail_field_name) as TextView
    val valueView: TextView = view.findViewById(R.id.product_detail_field_value) as TextView
    val extraView: TextView = view.findViewById(R.id.extra_price) as TextView

}
