/*
 * Holds a summary row's icon, title and subtitle views; itemView and rootLayout both name the row
 * view itself.
 */
package app.orders2

import eu.garlatra.picker.R

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ProductSummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** The whole row, which takes the row's clicks. */
    val rootLayout: View = view

    /**
     * The same view as rootLayout and as the base class's itemView field.
     */
    val itemView = view
    val imageView: ImageView = view.findViewById<ImageView>(R.id.product_detail_field_icon)
    val titleView: TextView = view.findViewById<TextView>(R.id.product_detail_field_title)
    val subtitleView: TextView = view.findViewById<TextView>(R.id.product_detail_field_subtitle)

}
