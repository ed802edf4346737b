/*
 * Binds the barcode scan screen's layout. inflate builds activity_dunnes_barcode_scan and looks up
 * each child view by id. It hands those views to the constructor, so callers reach them as fields,
 * and getRoot returns the top LinearLayout.
 */
package eu.garlatra.picker.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomToolbar
import org.imaginativeworld.whynotimagecarousel.ImageCarousel

/** The views of the barcode scan screen (DunnesBarcodeScanActivity). */
class ActivityDunnesBarcodeScanBinding(
    private val rootLayout: LinearLayout,
    val toolbar: CustomToolbar,
    val orderNumberView: TextView,
    val customerNameView: TextView,
    val deliveryIcon: ImageView,
    val deliveryLabel: TextView,
    val productCountView: TextView,
    val productList: RecyclerView,
    val carousel: ImageCarousel,
    val btnStart: Button
) : ViewBinding {
    override fun getRoot(): View = rootLayout

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityDunnesBarcodeScanBinding {
            // With a null parent and attach false, the inflated root itself is returned, attached
            // to nothing. The cast throws if the layout's top view is not a LinearLayout.
            val root = inflater.inflate(R.layout.activity_dunnes_barcode_scan, null, false) as LinearLayout
            // The arguments follow the constructor's order. findViewById gives null for an id
            // missing from the layout, and the constructor's non-null parameters then throw here
            // rather than at first use.
            return ActivityDunnesBarcodeScanBinding(
                root,
                root.findViewById(R.id.dunnes_barcode_toolbar),
                root.findViewById(R.id.dunnes_barcode_order_number),
                root.findViewById(R.id.dunnes_barcode_customer_name),
                root.findViewById(R.id.dunnes_barcode_delivery_icon),
                root.findViewById(R.id.dunnes_barcode_delivery_label),
                root.findViewById(R.id.dunnes_barcode_product_count),
                root.findViewById(R.id.dunnes_barcode_product_list),
                root.findViewById(R.id.dunnes_barcode_carousel),
                root.findViewById(R.id.dunnes_barcode_start)
            )
        }
    }
}
