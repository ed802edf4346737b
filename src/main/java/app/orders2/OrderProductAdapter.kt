/*
 * Shows an order as a RecyclerView list that mixes product rows, a Dob input row and section
 * headers, all held in one untyped list. Each item reports its own type code, and
 * OrderItemType.typeMap turns that code into the kind that picks both the layout inflated in
 * onCreateViewHolder and the branch taken in onBindViewHolder. Product rows get a name, prices, an
 * image and a status-dependent look; header rows show or hide their title; the Dob row gets fresh
 * listeners on each bind. The host activity supplies colors, fonts and the context for image
 * loading.
 */
package app.orders2

import android.graphics.Paint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.base.BaseActivity
import app.fonts.FontLoader
import app.format.formatPlain
import app.images.ImageLoader
import app.location.ObjectWrapper
import app.orderitems.ComplateOrderItem
import app.ordertypes.OrderItemType
import formatting.PriceFormatter

import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.picker.R
import eu.garlatra.picker.models.OrderProductHeader

class OrderProductAdapter(
    val hostContext: BaseActivity,
    val items: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var inputListener: ((String) -> Unit)? = null
    var dobValue: String? = null
    var dobValid = false

    /**
     * Every element of items must implement ComplateOrderItem, or this cast throws
     * ClassCastException. The returned code is what both onCreateViewHolder and onBindViewHolder
     * look up in typeMap.
     */
    override fun getItemViewType(position: Int): Int {
        return (items[position] as ComplateOrderItem).getComplateOrderItemType()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The !! throws if a type code has no entry in typeMap, and since this when is an
        // expression with no else, its three branches cover every kind typeMap can yield.
        return when (OrderItemType.typeMap[viewType]!!) {
            OrderItemType.OrderProduct -> {
                // attachToRoot is false because the RecyclerView attaches the row view itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.order_product_item_layout_2, parent, false)
                OrderProductViewHolder2(view)
            }
            OrderItemType.DobInputField -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.dob_input_layout, parent, false)
                // The holder's three views are set right after it is built; the !! on dobLabel
                // throws if dob_input_layout lacks that id.
                DobInputViewHolder(view).apply {
                    dobInput = view.findViewById(R.id.dobInput)
                    dobLabel = view.findViewById<View>(R.id.dobLabel)!!
                    dobButton = view.findViewById(R.id.dobButton)
                }
            }
            OrderItemType.ProductsHeader -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.order_product_header_layout, parent, false)
                HeaderViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is read from the holder, not the item, so the branch always matches the layout
        // this holder was inflated with.
        val type = OrderItemType.typeMap[holder.itemViewType]!!
        when (type) {
            OrderItemType.OrderProduct -> {
                val productHolder = holder as OrderProductViewHolder2
                val item = items[position] as OrderProduct
                // Holders are recycled, so every view this branch touches is set on each bind; the
                // dividers and the discount view are always hidden.
                productHolder.dividerTop.visibility = View.GONE
                productHolder.dividerMiddle.visibility = View.GONE
                productHolder.dividerBottom.visibility = View.GONE
                productHolder.discountView.visibility = View.GONE
                // For quantity 2 the prefix is "2x ", which goes into the order_product_name
                // string together with the name.
                val quantityText = "${item.quantity}x "
                val productName = item.name
                val tvName = productHolder.nameView
                PriceFormatter.setFormattedText(R.string.order_product_name, tvName, quantityText, productName)
                // The text is read back after formatting, so the next call gets the composed
                // string along with the quantity prefix, two fonts and a dark gray span.
                val productNameText = tvName.text.toString()
                val boldTypeface = FontLoader.getFont(R.font.roboto_black, hostContext)
                val regularTypeface = FontLoader.getFont(R.font.roboto_regular, hostContext)
                val colorSpan = ForegroundColorSpan(hostContext.getColor(R.color.dark_gray))
                android.support.v4.media.session.b_2.L(
                    tvName, productNameText, quantityText, boldTypeface, regularTypeface, colorSpan
                )
                val oldPriceView = productHolder.oldPriceView
                // The old price is struck through on every bind, whatever the status below does to
                // the other views.
                oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                val priceToShow = item.specialPrice ?: item.price
                // Example: price 10.0 with specialPrice 8.0 shows 10.0 as the old price and 8.0 as
                // the price. A specialPrice that is null, 0.0 or equal to price leaves the old
                // price empty and shows price. Both texts carry the currency and a trailing space.
                if (item.specialPrice != null && item.specialPrice != 0.0 && item.specialPrice != item.price) {
                    val regularPrice = item.price
                    oldPriceView.text = "${item.currency} ${formatPlain(regularPrice)} "
                    productHolder.priceView.text = "${item.currency} ${formatPlain(priceToShow)} "
                } else {
                    oldPriceView.text = ""
                    productHolder.priceView.text = "${item.currency} ${formatPlain(item.price)} "
                }
                val imageUrl = item.getImageUrl()
                ImageLoader.loadImage(hostContext, imageUrl, productHolder.productImage)
                val productStatus = item.orderProductStatus
                val statusOverlay = productHolder.statusOverlay
                val statusIcon = productHolder.statusIcon
                // The status decides strike-through on name and price and which of the overlay and
                // the icon are visible; each branch sets both visibilities because a recycled
                // holder may still carry another row's state.
                when (productStatus) {
                    // Statuses 3 and 6 strike through the texts and show the overlay with the icon
                    // hidden.
                    3, 6 -> {
                        productHolder.priceView.paintFlags = productHolder.priceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        productHolder.nameView.paintFlags = productHolder.nameView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        productHolder.oldPriceView.paintFlags = productHolder.oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        statusOverlay.visibility = View.VISIBLE
                        statusIcon.visibility = View.GONE
                    }
                    // Status 2 strikes through the texts like 3 and 6, but keeps the overlay
                    // hidden as well as the icon.
                    2 -> {
                        productHolder.priceView.paintFlags = productHolder.priceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        productHolder.nameView.paintFlags = productHolder.nameView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        productHolder.oldPriceView.paintFlags = productHolder.oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        statusOverlay.visibility = View.GONE
                        statusIcon.visibility = View.GONE
                    }
                    -354 -> {
                        productHolder.priceView.paintFlags = 0
                        productHolder.nameView.paintFlags = 0
                        statusOverlay.visibility = View.GONE
                        statusIcon.visibility = View.VISIBLE
                    }
                    else -> {
                        statusOverlay.visibility = View.VISIBLE
                        statusIcon.visibility = View.GONE
                        productHolder.priceView.paintFlags = 0
                        productHolder.nameView.paintFlags = 0
                        statusIcon.visibility = View.GONE
                    }
                }
            }
            OrderItemType.DobInputField -> {
                val dobHolder = holder as DobInputViewHolder
                // Both listeners are replaced on every bind, so a recycled holder does not keep
                // the listeners from its previous bind.
                dobHolder.dobInput.setIsValidInputListener(io.sentry.internal.debugmeta.c_2(this, dobHolder))
                dobHolder.dobButton.setOnClickListener(ClickListener(1))
            }
            OrderItemType.ProductsHeader -> {
                val headerHolder = holder as HeaderViewHolder
                val headerText = items[position] as OrderProductHeader
                val vText = headerText.title
                // TextUtils.isEmpty treats null and "" alike, so either hides the header;
                // otherwise visibility is set back to VISIBLE in case a recycled holder was
                // hidden.
                if (TextUtils.isEmpty(vText)) {
                    headerHolder.headerView.visibility = View.GONE
                } else {
                    headerHolder.headerView.visibility = View.VISIBLE
                    headerHolder.headerView.text = vText
                }
            }
        }
    }

    /**
     * The count reads items directly, so after the list changes a notify call is needed before the
     * RecyclerView sees the change.
     */
    override fun getItemCount(): Int = items.size
}
