/*
 * Holds the views of one product row, each looked up once by id when the holder is created. The
 * adapter can then set the image, name, prices, dividers, discount, status overlay and status icon
 * on each bind without repeated lookups.
 */
package app.orders2

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eu.garlatra.picker.R

class OrderProductViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val productImage: ImageView = itemView.findViewById(R.id.product_image)
    val nameView: TextView = itemView.findViewById(R.id.product_name)
    val priceView: TextView = itemView.findViewById(R.id.product_price)
    val oldPriceView: TextView = itemView.findViewById(R.id.old_product_price)
    val dividerTop: View = itemView.findViewById(R.id.divider_top)
    val dividerMiddle: View = itemView.findViewById(R.id.divider_middle)
    val dividerBottom: View = itemView.findViewById(R.id.divider_bottom)
    val discountView: TextView = itemView.findViewById(R.id.discount_price)
    val statusOverlay: View = itemView.findViewById(R.id.status_overlay)
    val statusIcon: ImageView = itemView.findViewById(R.id.status_icon)
}
