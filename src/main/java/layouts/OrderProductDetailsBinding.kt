/*
 * Binds the customer's special request screen. inflate builds the tree from
 * activity_consumer_request without a parent, casts the root to LinearLayout, and fetches the
 * toolbar, the request text, the delivery instruction label and text, and the done button by id.
 */
package layouts

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomToolbar

/** Binding of the customer's special request screen (layout activity_consumer_request). */
class OrderProductDetailsBinding(
    val rootView: LinearLayout,
    val toolbar: CustomToolbar,
    val specialRequestText: TextView,
    val deliveryInstructionLabel: TextView,
    val deliveryInstructionText: TextView,
    val doneButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): OrderProductDetailsBinding {
            val root = inflater.inflate(R.layout.activity_consumer_request, null, false)
            // The root is both rootView and the tree searched by id, and getRoot returns it, so
            // callers attach it themselves.
            return OrderProductDetailsBinding(
                root as LinearLayout,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.specialRequestText),
                root.findViewById(R.id.deliveryInstructionLabel),
                root.findViewById(R.id.deliveryInstructionText),
                root.findViewById(R.id.doneButton),
            )
        }
    }
}
