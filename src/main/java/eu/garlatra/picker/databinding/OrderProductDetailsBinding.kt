package eu.garlatra.picker.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomToolbar

/** Binding of the product details screen (layout activity_order_product_details). */
class OrderProductDetailsBinding(
    val rootView: LinearLayout,
    val toolbar: CustomToolbar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): OrderProductDetailsBinding {
            val root = inflater.inflate(R.layout.activity_order_product_details, null, false)
            return OrderProductDetailsBinding(root as LinearLayout, root.findViewById(R.id.toolbar))
        }
    }
}
