/*
 * Holds the views of one inflated layout as read-only fields, together with an Int kind telling
 * which layout they came from; it has no behaviour of its own.
 */
package firebase.installation

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * A binding class the shrinker merged: [kind] 3 is CustomOrderProductDetailsInfoPart's layout
 * (layout_order_product_details_info_part).
 */
class AddProductBinding(
    val root: View,
    val container: RelativeLayout,
    val productImage: ImageView,
    val instructionsLabel: TextView,
    val originalPrice: TextView,
    val quantityAndName: TextView,
    val specialPrice: TextView,
    val cartInstructions: TextView,
    val kind: Int
) {
    /**
     * The companion object is empty and declares no members.
     */
    companion object
}
