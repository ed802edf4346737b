/*
 * A LinearLayout that inflates a toolbar layout in its constructor, looks up five child views into
 * an OrderProductDetailsBinding, and applies XML attributes for the left icon, title, alpha-number
 * text and add-to-cart button. Callers then configure it at runtime through the setters for back
 * or left clicks, title, chat visibility and an alpha number read from stored preferences by order
 * id. The order state lives in orderId, itemList and entries, with bundleId and mergedOrderIDs as
 * aliases over the first two. binding is assigned only in init, so the later methods' safe calls
 * act on it after construction.
 */
package eu.garlatra.picker.view.customVews

import app.click.ClickHandler
import app.click.ToolbarClickListener
import app.di.factory.AttrArrays
import app.ui.support.ViewUtils
import views.ViewLookup
import prefs.PreferenceKeys
import dispatch.BackPressedDispatcher
import bindings.OrderProductDetailsBinding
import android.content.Context
import android.support.v4.media.session.b_2
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import java.util.ArrayList

class CustomToolbar(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    var binding: OrderProductDetailsBinding? = null
    var entries: ArrayList<eu.garlatra.domain.models.Order>? = null
    var itemList: ArrayList<Long>? = null
    var orderId: Long? = null

    /** The shown bundle's id (the chat screen's name for orderId). */
    var bundleId: Long?
        get() = orderId
        set(value) {
            orderId = value
        }

    /** The ids of the bundle's orders (the chat screen's name for itemList). */
    var mergedOrderIDs: ArrayList<Long>?
        get() = itemList?.let { ArrayList(it) }
        set(value) {
            // Both accessors copy the list, so changes to a returned or passed list never reach
            // itemList; null stays null.
            itemList = value?.let { ArrayList(it) }
        }

    init {
        // Inflating with attachToRoot false returns the layout's own root, which is then added by
        // hand and cast to LinearLayout below.
        LayoutInflater.from(context).inflate(2131558695, this, false).let { view ->
            addView(view)

            // Each of the five lookups throws a NullPointerException naming the missing resource,
            // so a layout lacking any of them fails construction.
            val chatButton = ViewLookup.findChildViewById<ImageView>(view, 2131361995)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131361995)))
            val addToCartButton = ViewLookup.findChildViewById<ImageView>(view, 2131361996)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131361996)))
            val leftButton = ViewLookup.findChildViewById<ImageView>(view, 2131361997)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131361997)))
            val alphaNumberText = ViewLookup.findChildViewById<TextView>(view, 2131362679)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362679)))
            val titleText = ViewLookup.findChildViewById<TextView>(view, 2131362680)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362680)))

           // The cast throws ClassCastException if the layout root is not a LinearLayout.
           binding = OrderProductDetailsBinding(view as LinearLayout,
               chatButton,
               addToCartButton,
               leftButton,
               alphaNumberText,
               titleText,
               9)


            // The TypedArray is recycled in finally, so it is released even when reading an
            // attribute throws.
            val typedArray = context.obtainStyledAttributes(attrs, AttrArrays.themeAttrs)
            try {
                // Attribute indices within AttrArrays.themeAttrs
                val resName = typedArray.getString(3)
                val leftVisible = typedArray.getBoolean(1, false)
                val titleVisible = typedArray.getBoolean(0, false)
                val isAddToCartVisible = typedArray.getBoolean(2, false)

                // When false, the left button keeps whatever image the layout gives it.
                if (leftVisible) {
                    binding?.leftButton?.setImageResource(2131231009)
                }
                if (titleVisible) {
                    binding?.alphaNumberText?.visibility = View.VISIBLE
                }

                if (isAddToCartVisible) {
                    binding?.addToCartButton?.visibility = View.VISIBLE
                } else {
                    // INVISIBLE, unlike GONE, keeps the button's space in the layout.
                    binding?.addToCartButton?.visibility = View.INVISIBLE
                }

                // A missing or empty attribute leaves the layout's title text in place.
                if (!TextUtils.isEmpty(resName)) {
                    binding?.titleText?.text = resName
                }
            } catch (e: Exception) {
                // Errors are only printed, so construction carries on and the listeners below are
                // still set.
                e.printStackTrace()
            } finally {
                typedArray.recycle()
            }

            // Both buttons get a ToolbarClickListener holding this toolbar, told apart only by the
            // last argument: 0 for add to cart, 1 for chat.
            binding?.addToCartButton?.setOnClickListener(ToolbarClickListener(this, context, 0))
            binding?.chatButton?.setOnClickListener(ToolbarClickListener(this, context, 1))

            ViewUtils.prepareViews(binding?.addToCartButton, binding?.chatButton)


        }
    }

    /**
     * This and setOnLeftActionClickListener set the same button's listener, so whichever runs last
     * wins.
     */
    fun setOnBackClickListener(backPressedDispatcher: BackPressedDispatcher) {
        binding?.leftButton?.setOnClickListener(ClickHandler(1, backPressedDispatcher))
        ViewUtils.prepareViews(binding?.leftButton)
    }

    fun setOnLeftActionClickListener(onClickListener: View.OnClickListener) {
        binding?.leftButton?.setOnClickListener(onClickListener)
        ViewUtils.prepareViews(binding?.leftButton)
    }


    fun setTitle(pageTitle: String?) {
        // A null title is ignored, but an empty string still clears the text.
        if (pageTitle != null) {
            binding?.titleText?.text = pageTitle
        }
    }

    /** Keeps the shown bundle's id and orders for the chat and consumer-info buttons. */
    fun setBundle(bundleId: Long, orders: List<eu.garlatra.domain.models.Order>) {
        // The orders are copied, so later changes to the caller's list are not seen; itemList is
        // left unchanged.
        orderId = bundleId
        entries = ArrayList(orders)
    }

    fun setChatVisibility(visible: Boolean) {
        if (visible) {
            binding?.chatButton?.visibility = View.VISIBLE
        }else{
            binding?.chatButton?.visibility = View.GONE
        }
    }

    fun setAlphaNumber(orderId: Long?) {
        // A null id does nothing, leaving the text view as it was.
        orderId?.let { orderId ->
            val key = PreferenceKeys.withPrefix(orderId, "order_alpha_number_")
            // The preference lookup defaults to "", so an absent or empty value hides the text.
            b_2.b.getString(key, "").toString().let { alphaNumber ->
                if (!TextUtils.isEmpty(alphaNumber)) {
                    binding?.alphaNumberText?.visibility = View.VISIBLE
                    binding?.alphaNumberText?.text = alphaNumber
                    binding?.alphaNumberText?.background = b_2.j(context, alphaNumber)
                } else {
                    binding?.alphaNumberText?.visibility = View.GONE
                }
            }
        }
    }
}
