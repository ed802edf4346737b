/*
 * Provides a date-of-birth input. Tapping the info icon opens a DatePickerDialog seeded with the
 * last chosen date, which starts as today. A pick stores the date, writes it into the text field
 * through the format_dob string and tells validInputListener whether the person is at least
 * minimumAge years old. The listener must be registered before a pick in order to hear about it.
 */
package eu.garlatra.picker.view.customVews

import app.click.ValidityListener
import bindings.ActivityBinding
import android.app.DatePickerDialog
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import eu.garlatra.picker.R
import views.ViewBinder
import java.util.Calendar
import java.util.Date

class CustomDOBInputView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    val viewBinding: ActivityBinding
    val minimumAge = 18
    var validInputListener: ValidityListener? = null

    /**
     * The month is kept 1-based here, as in the text, and is converted to the picker's 0-based
     * month when the dialog opens.
     */
    var selectedYear = DateFormat.format("yyyy", Date()).toString().toInt()
    var selectedMonth = DateFormat.format("MM", Date()).toString().toInt()
    var selectedDay = DateFormat.format("dd", Date()).toString().toInt()

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_du_input_dob, this, false)
        this.addView(view)


        val iconView: View =
            ViewBinder.findChildViewById(view, R.id.id_icon_info) ?:
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_icon_info)))
        val textField: TextInputEditText =
            ViewBinder.findChildViewById(view, R.id.id_edit_text) ?:
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_edit_text)))
        val inputLayout: TextInputLayout =
            ViewBinder.findChildViewById(view, R.id.id_input_layout) ?:
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.id_input_layout)))

        val rootView: RelativeLayout = view as RelativeLayout

        viewBinding = ActivityBinding(rootView, iconView, textField, 16)

        iconView.setOnClickListener {
            DatePickerDialog(context, { _, year, month, day ->
                selectedYear = year
                // The picker's month is 0-based, so it is shifted to 1-based for storage and
                // display.
                selectedMonth = month + 1
                selectedDay = day
                textField.setText(context.getString(R.string.format_dob, day, month + 1, year))
                // The listener is told whether the picked date meets the minimum age.
                val today = Calendar.getInstance()
                // Calendar.MONTH is also 0-based, so comparing it with the picker's month is
                // consistent. Example: a birth year 18 years back gives 18, which drops to 17 if
                // the birthday falls later this year, and the listener then gets false.
                var age = today.get(Calendar.YEAR) - year
                if (today.get(Calendar.MONTH) < month ||
                    (today.get(Calendar.MONTH) == month && today.get(Calendar.DAY_OF_MONTH) < day)) age--
                validInputListener?.onValidityChanged(age >= minimumAge)
            }, selectedYear, selectedMonth - 1, selectedDay).show()
        }
    }

    fun setValid(isValid: Boolean) {}

    /**
     * Replaces any earlier listener, so only the latest one is notified.
     */
    fun setIsValidInputListener(pListener: ValidityListener) {
        this.validInputListener = pListener
    }

}
