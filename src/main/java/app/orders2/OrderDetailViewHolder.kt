/*
 * Holds a detail row's name, quantity and price texts and its actions layout; each id must resolve
 * to a view of the cast type, or construction fails.
 */
package app.orders2

import eu.garlatra.picker.R

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class OrderDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val itemView = view
    val nameView: TextView = view.findViewById(R.id.xname) as TextView
    val quantityView: TextView = view.findViewById(R.id.quantity) as TextView
    val priceView: TextView = view.findViewById(R.id.price) as TextView
    val actionsLayout: LinearLayout = view.findViewById(R.id.layout_order_action) as LinearLayout

}
