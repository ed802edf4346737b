/*
 * Holds a product row's image, name, SKU, status, quantity, total and note views, looked up once
 * at construction; every id must exist with the cast type, or construction fails.
 */
package app.orders2

import eu.garlatra.picker.R

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** The whole row, which takes the row's clicks. */
    val rootLayout: View = view
    /**
     * The same view as rootLayout and as the base class's itemView.
     */
    val itemView = view
    val imageView: ImageView = view.findViewById<ImageView>(R.id.image)
    val nameView: TextView = view.findViewById<TextView>(R.id.xname)
    val skuView: TextView = view.findViewById<TextView>(R.id.sku)
    val statusView: TextView = view.findViewById<TextView>(R.id.uncategorized)
    val quantityView: TextView = view.findViewById<TextView>(R.id.quantity_name)
    val totalView: TextView = view.findViewById<TextView>(R.id.cs2_price)
    val noteView: TextView = view.findViewById<TextView>(R.id.cs2_note)
}
