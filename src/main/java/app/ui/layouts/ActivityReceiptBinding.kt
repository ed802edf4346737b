/*
 * Holds the receipt screen's views, found once from activity_receipt, behind the ViewBinding
 * interface. inflate builds the layout detached, casts its root to LinearLayout and finds each
 * child by id in constructor order. Every constructor parameter is non-null, so an id missing from
 * the layout throws when the binding is built.
 */
package app.ui.layouts

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomTextInputEditText
import eu.garlatra.picker.view.customVews.CustomTimelineTopView
import eu.garlatra.picker.view.customVews.CustomToolbar

/** Binding of the order receipt screen (layout activity_receipt, ReceiptActivity). */
class ActivityReceiptBinding(
    val rootView: LinearLayout,
    val toolbar: CustomToolbar,
    val timelineView: CustomTimelineTopView,
    val receiptAmountInput: CustomTextInputEditText,
    val repeatInputLayout: LinearLayout,
    val repeatAmountInput: CustomTextInputEditText,
    val errorLayout: LinearLayout,
    val bagSelectionLayout: LinearLayout,
    val bagRadioGroup: RadioGroup,
    val bagRadio: RadioButton,
    val noBagRadio: RadioButton,
    val bagErrorInfo: TextView,
    val bagHintView: TextView,
    val receiptsContainer: LinearLayout,
    val photoErrorInfo: TextView,
    val addPhotoButton: Button,
    val addMorePhotoButton: Button,
    val finalizeHintText: TextView,
    val confirmButton: Button,
) : ViewBinding {
    /**
     * Returns the inflated LinearLayout, which the caller attaches, for example with
     * setContentView.
     */
    override fun getRoot(): View = rootView

    // The names the receipt listeners use for these views.
    val amountInput: CustomTextInputEditText get() = receiptAmountInput
    /**
     * noteInput and repeatAmountInput are one view, so text set through either shows in the same
     * field.
     */
    val noteInput: CustomTextInputEditText get() = repeatAmountInput
    val radioGroup: RadioGroup get() = bagRadioGroup
    /**
     * infoView is the photo error text (photoErrorInfo), not bagErrorInfo.
     */
    val infoView: TextView get() = photoErrorInfo

    companion object {
        /**
         * Lets Java call ActivityReceiptBinding.inflate directly, without going through Companion.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityReceiptBinding {
            // With no parent, the root's layout_ attributes are not resolved until the caller
            // attaches the view.
            val root = inflater.inflate(R.layout.activity_receipt, null, false)
            // The ids map to the parameters by position: receiptTimelineView goes to timelineView,
            // receiptErrorLayout to errorLayout, radioYes to bagRadio and radioNo to noBagRadio.
            return ActivityReceiptBinding(
                root as LinearLayout,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.receiptTimelineView),
                root.findViewById(R.id.receiptAmountInput),
                root.findViewById(R.id.repeatInputLayout),
                root.findViewById(R.id.repeatAmountInput),
                root.findViewById(R.id.receiptErrorLayout),
                root.findViewById(R.id.bagSelectionLayout),
                root.findViewById(R.id.bagRadioGroup),
                root.findViewById(R.id.radioYes),
                root.findViewById(R.id.radioNo),
                root.findViewById(R.id.bagErrorInfo),
                root.findViewById(R.id.bagHintView),
                root.findViewById(R.id.receiptsContainer),
                root.findViewById(R.id.photoErrorInfo),
                root.findViewById(R.id.addPhotoButton),
                root.findViewById(R.id.addMorePhotoButton),
                root.findViewById(R.id.finalizeHintText),
                root.findViewById(R.id.confirmButton),
            )
        }
    }
}
