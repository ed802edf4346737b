/*
 * Shows one ordered product: its image, a quantity-and-name line, an expandable instructions area
 * and its price, with a struck-through original price when a lower special price applies. The
 * constructor inflates the layout, collects its views into an AddProductBinding, wires the
 * container click and hides the container. bind then stores the product and its order details and
 * fills every view from them. orderId reads from those stored details, so it stays null until bind
 * receives non-null details.
 */
package eu.garlatra.picker.view.customVews

import format.PriceFormatter
import textutils.TextViewUtils
import app.ui.support.ViewUtils
import firebase.installation.AddProductBinding
import images.ImageLoader
import fonts.FontLoader
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.OrderProduct
import android.content.Context
import android.graphics.Paint
import android.support.v4.media.session.b_2
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import eu.garlatra.picker.R
import views.ViewBinder

class CustomOrderProductDetailsInfoPart(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    val viewBinding: AddProductBinding
    /**
     * Both fields are set only by bind and are kept for callers after the views are filled.
     */
    var product: OrderProduct? = null
    var orderDetails: AmplitudeOrderDetails? = null

    /** The order of the shown product, from its order details. */
    val orderId: Long?
        get() = orderDetails?.orderID

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_order_product_details_info_part, this, false)

        this.addView(view)

        // Each lookup throws NullPointerException naming the missing ID, so construction fails if
        // the layout lacks any of these views.
        val container: RelativeLayout =
            ViewBinder.findChildViewById(view, R.id.id_container) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_container)))
        val productImage: ImageView =
            ViewBinder.findChildViewById(view, R.id.id_product_image) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_product_image)))
        val instructionsLabel: TextView =
            ViewBinder.findChildViewById(view, R.id.id_instructions_label) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_instructions_label)))
        val originalPrice: TextView =
            ViewBinder.findChildViewById(view, R.id.id_original_price_text) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_original_price_text)))
        val quantityAndName: TextView =
            ViewBinder.findChildViewById(view, R.id.id_quantity_and_name_text) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_quantity_and_name_text)))
        val specialPrice: TextView =
            ViewBinder.findChildViewById(view, R.id.id_special_price_text) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_special_price_text)))
        val cartInstructions: TextView =
            ViewBinder.findChildViewById(view, R.id.id_text_cart_instructions) ?:
                throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_text_cart_instructions)))

        val rootView: LinearLayout = view as LinearLayout

        viewBinding = AddProductBinding(
            rootView,
            container,
            productImage,
            instructionsLabel,
            originalPrice,
            quantityAndName,
            specialPrice,
            cartInstructions,
            3
        )

        // Each click flips the container's rotation between 0 and 180 degrees, with any value
        // other than exactly 0 going back to 0, and makes the instructions and their label
        // visible.
        viewBinding.container.setOnClickListener {
            viewBinding.container.rotation = if (viewBinding.container.rotation == 0F) 180F else 0F
            viewBinding.cartInstructions.visibility = View.VISIBLE
            viewBinding.instructionsLabel.visibility = View.VISIBLE
        }

        // The container starts gone, and bind shows it when there are instructions.
        ViewUtils.setGone(viewBinding.container)
    }


    /**
     * Calling this again replaces the stored product and details and resets each visibility it
     * controls.
     */
    fun bind(product: OrderProduct?, orderDetails: AmplitudeOrderDetails?) {
        this.product = product
        this.orderDetails = orderDetails

        val mContext = this.context
        // A null product passes a null URL to the loader.
        ImageLoader.load(mContext, product?.getImageUrl(), viewBinding.productImage)

        // The prefix is built once and used both in the formatted line and as a separate argument
        // below; quantity 2 gives "2x ".
        val firstQuantity = product?.quantity.toString() + "x "
        TextViewUtils.setFormattedText(
            viewBinding.quantityAndName, R.string.format_two_strings, firstQuantity, product?.name
        )
        // quantity prefix and product name get their own fonts; the name is tinted
        b_2.L(
            viewBinding.quantityAndName,
            viewBinding.quantityAndName.text.toString(),
            firstQuantity,
            FontLoader.load(R.font.global_ui_medium, mContext),
            FontLoader.load(R.font.global_ui_bold, mContext),
            ForegroundColorSpan(mContext.getColor(R.color.text_overlay))
        )

        // Null or empty instructions hide the text, its label and the container. Otherwise the
        // text is set and all three are shown.
        if (product?.instructions.isNullOrEmpty()) {
            viewBinding.cartInstructions.visibility = View.GONE
            viewBinding.instructionsLabel.visibility = View.GONE
            viewBinding.container.visibility = View.GONE
        } else {
            viewBinding.cartInstructions.text = product?.instructions
            viewBinding.cartInstructions.visibility = View.VISIBLE
            viewBinding.instructionsLabel.visibility = View.VISIBLE
            viewBinding.container.visibility = View.VISIBLE
        }
        // The strike-through flag is ORed in on every bind, so repeating it changes nothing and
        // leaves other paint flags intact.
        viewBinding.originalPrice.paintFlags = viewBinding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        // The special price wins only when it is present, non-zero and below the regular price.
        // Example: price 10.0 with special 7.5 shows the currency with 10.0 struck through and 7.5
        // as the price, while a special of 0.0 or 12.0 falls to the else branch.
        if (product?.specialPrice != null && product.specialPrice != 0.0 && product.specialPrice!! < product.price!!) {
            viewBinding.originalPrice.visibility = View.VISIBLE
            // Both price views use the same two-string format, with the currency first and then
            // the plainly formatted amount.
            TextViewUtils.setFormattedText(
                viewBinding.originalPrice, R.string.format_two_strings, product.currency, PriceFormatter.formatPlain(product.price)
            )

            TextViewUtils.setFormattedText(
                viewBinding.specialPrice, R.string.format_two_strings, product.currency.toString(), PriceFormatter.formatPlain(product.specialPrice)
            )
        } else {
            // Otherwise the struck-through view is hidden and the regular price goes in the
            // special-price view.
            viewBinding.originalPrice.text = mContext.getString(R.string.price_free)
            viewBinding.originalPrice.visibility = View.GONE

            TextViewUtils.setFormattedText(
                viewBinding.specialPrice, R.string.format_two_strings, product?.currency.toString(), PriceFormatter.formatPlain(product?.price)
            )

        }
    }
}
