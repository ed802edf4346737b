package app.orders2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * All lookups go into non-null properties, so every listed id, including the five dividers, must
 * be in the layout.
 */
class OrderProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById<ImageView>(R.id.order_detail_image)
    val nameView: TextView = view.findViewById<TextView>(R.id.title_name)
    val skuView: TextView = view.findViewById<TextView>(R.id.sku)
    val quantityView: TextView = view.findViewById<TextView>(R.id.quantity_value)
    val priceView: TextView = view.findViewById<TextView>(R.id.cs_product_total)
    val leftDivider: View = view.findViewById<View>(R.id.left_div)
    val rightDivider: View = view.findViewById<View>(R.id.right_div)
    val topDivider: View = view.findViewById<View>(R.id.top_div)
    val bottomDivider: View = view.findViewById<View>(R.id.bottom_div)
    val footerDivider: View = view.findViewById<View>(R.id.footer_div)
    val statusView: TextView = view.findViewById<TextView>(R.id.item_failure_summary)
    val selectionView: View = view.findViewById<View>(R.id.checkbox_mandatory)
    val expandIcon: ImageView = view.findViewById<ImageView>(R.id.order_detail_expander)
}
