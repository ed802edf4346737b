/*
 * Holds the bundle list header's views. Each is looked up by id once, when the holder is built, so
 * rebinding a recycled header never searches the layout again.
 */
package app.orders2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import eu.garlatra.picker.R

/** The header of the orders page's list: the store and the bundle's earnings. */
class ChangeNotifyContinuation(view: View) : RecyclerView.ViewHolder(view) {
    val storeImageView: ImageView = view.findViewById(R.id.bundle_header_store_image)
    val storeNameView: TextView = view.findViewById(R.id.bundle_header_store_name)
    val storeAddressView: TextView = view.findViewById(R.id.bundle_header_store_address)
    /**
     * A plain View, not a TextView, so it offers no text setter without a cast.
     */
    val totalView: View = view.findViewById(R.id.bundle_header_total)
    val earningsView: TextView = view.findViewById(R.id.bundle_header_earnings)
    val beAtStoreView: TextView = view.findViewById(R.id.bundle_header_be_at_store)
}
