/*
 * Maps the custom views' child views onto slots of shared binding classes. The inflate function
 * fills an ActivityBinding for the text input, and the extension properties read the slots back by
 * name, casting them where the view type is known. The top tabs reuse OrderProductDaoImpl's fields
 * as their slots.
 */
package eu.garlatra.picker.view.customVews

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import bindings.ActivityBinding
import bindings.OrderProductDetailsBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import eu.garlatra.picker.R

// The custom views' layouts in their merged binding classes, under the names the views use.

/** Inflates CustomTextInputEditText's layout (custom_text_input): the input layout and its field. */
fun ActivityBinding.Companion.inflate(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): ActivityBinding {
    // Always inflated unattached, so attaching is done below, only when asked and when a parent
    // exists.
    val root = inflater.inflate(R.layout.custom_text_input, parent, false)
    // A null parent with attachToParent true leaves root unattached, with no error.
    if (attachToParent) parent?.addView(root)
    return ActivityBinding(
        root,
        root.findViewById<TextInputLayout>(R.id.id_input_layout),
        root.findViewById<TextInputEditText>(R.id.id_edit_text),
        0
    )
}

/**
 * These casts are non-null, so an empty or differently typed slot throws here, while the toolbar
 * getters below give null for an empty slot.
 */
val ActivityBinding.inputLayout: TextInputLayout get() = firstView as TextInputLayout
val ActivityBinding.inputEditText: TextInputEditText get() = secondView as TextInputEditText

// CustomToolbar (custom_toolbar)
val OrderProductDetailsBinding.chatButton: ImageView? get() = firstView as ImageView?
val OrderProductDetailsBinding.addToCartButton: ImageView? get() = secondView as ImageView?
val OrderProductDetailsBinding.leftButton: ImageView? get() = thirdView as ImageView?
val OrderProductDetailsBinding.alphaNumberText: TextView? get() = fourthView as TextView?
val OrderProductDetailsBinding.titleText: TextView? get() = fifthView as TextView?

// CustomStarsRate (custom_stars_rate): the five stars
val OrderProductDetailsBinding.first: Any? get() = firstView
/**
 * The stars take the five slots in order, with no cast.
 */
val OrderProductDetailsBinding.second: Any? get() = secondView
val OrderProductDetailsBinding.third: Any? get() = thirdView
val OrderProductDetailsBinding.fourth: Any? get() = fourthView
val OrderProductDetailsBinding.fifth: Any? get() = fifthView

// CustomSearchView (custom_search_view): the search field
val ActivityBinding.second: Any? get() = secondView

// CustomOrderTopTabs (custom_top_tab_bar): the three tabs, see OrderTopTabsViews.kt
val app.data.dao.OrderProductDaoImpl.first: Any? get() = insertAdapter
/**
 * The three tab views are read from the dao's fields under plain slot names.
 */
val app.data.dao.OrderProductDaoImpl.second: Any? get() = converters
val app.data.dao.OrderProductDaoImpl.third: Any? get() = markPickedStatement
