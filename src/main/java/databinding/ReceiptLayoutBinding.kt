package databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Binding of the delivery destination screen (layout fragment_delivery_destination,
 * DeliveryFragment): the destination header that expands, the submit button and the order's
 * bag, alcohol and product sections. [kind] says which layout the shared binding holds.
 */
class ReceiptLayoutBinding(
    val rootView: View,
    val destinationLayout: View,
    val actionButton: View,
    val expandIcon: View,
    val bagInfo: View,
    val headerText: View,
    val bagInfoLayout: View,
    val alcoholLayout: View,
    val productsList: View,
    val kind: Int
) : ViewBinding {
    override fun getRoot(): View = rootView
}
