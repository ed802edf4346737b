/*
 * Caches the views of an order product row once at construction, so binding code can set the
 * image, texts, dividers, status and buttons without repeated lookups. The typed properties also
 * require each found view to be of that type.
 */
package app.orders2

import eu.garlatra.picker.R

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * All lookups go into non-null properties, so every listed id, including the five dividers, must
 * be in the layout (order_product_row).
 */
class OrderProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById<ImageView>(R.id.order_detail_image)
    val nameView: TextView = view.findViewById<TextView>(R.id.title_name)
    val skuView: TextView = view.findViewById<TextView>(R.id.sku)
    val quantityView: TextView = view.findViewById<TextView>(R.id.quantity_value)
    val priceView: TextView = view.findViewById<TextView>(R.id.cs_product_total)
    /**
     * The four edge dividers and the footer divider are plain views, so binding code can only
     * show, hide or size them without a cast.
     */
    val leftDivider: View = view.findViewById<View>(R.id.left_div)
    val rightDivider: View = view.findViewById<View>(R.id.right_div)
    val topDivider: View = view.findViewById<View>(R.id.top_div)
    val bottomDivider: View = view.findViewById<View>(R.id.bottom_div)
    val footerDivider: View = view.findViewById<View>(R.id.footer_div)
    val statusView: TextView = view.findViewById<TextView>(R.id.item_failure_summary)
    /**
     * Held as a plain View, so any widget type can carry this id.
     */
    val selectionView: View = view.findViewById<View>(R.id.checkbox_mandatory)
    val expandIcon: ImageView = view.findViewById<ImageView>(R.id.order_detail_expander)
    val oldPriceView: TextView = view.findViewById<TextView>(R.id.order_product_old_price)
    val instructionsContainer: View = view.findViewById<View>(R.id.order_product_instructions_container)
    val instructionsView: TextView = view.findViewById<TextView>(R.id.order_product_instructions)
    /**
     * The three buttons are plain views as well, so click and visibility handling work on them
     * without a cast.
     */
    val primaryButton: View = view.findViewById<View>(R.id.order_product_primary_button)
    val secondaryButton: View = view.findViewById<View>(R.id.order_product_secondary_button)
    val actionButton: View = view.findViewById<View>(R.id.order_product_action_button)
    val mergedProductView: View = view.findViewById<View>(R.id.order_product_merged)
    val flaggedView: View = view.findViewById<View>(R.id.order_product_flagged)
    /**
     * Like the other TextView properties, fails at construction if this id names a view that is
     * not a TextView.
     */
    val alphaNumberView: TextView = view.findViewById<TextView>(R.id.order_product_alpha_number)
}
