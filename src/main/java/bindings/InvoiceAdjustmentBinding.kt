/*
 * Inflates the invoice adjustment layout and holds its root and the four child views the screen
 * uses, each found by id once at inflation.
 */
package bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomToolbar
import eu.garlatra.picker.view.customVews.CustomTextInputEditText

/** Binding of the invoice adjustment screen (layout activity_invoice_adjustment). */
class InvoiceAdjustmentBinding(
    val rootView: LinearLayout,
    val toolbar: CustomToolbar,
    val amountInput: CustomTextInputEditText,
    val commentInput: CustomTextInputEditText,
    val submitButton: Button,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): InvoiceAdjustmentBinding {
            // Inflated without a parent and not attached; the root must be a LinearLayout, else
            // the cast below throws ClassCastException.
            val root = inflater.inflate(R.layout.activity_invoice_adjustment, null, false)
            // An id missing from the layout gives null and fails the constructor's non-null
            // parameter check.
            return InvoiceAdjustmentBinding(
                root as LinearLayout,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.invoiceAmountInput),
                root.findViewById(R.id.invoiceCommentInput),
                root.findViewById(R.id.invoiceSubmitButton),
            )
        }
    }
}
