/*
 * Handles a date picked for a date of birth. It stores the date on the input view, shows it in the
 * field, and tells the view's validity listener whether the person is at least minimumAge years
 * old.
 */
package app.click

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.google.android.material.textfield.TextInputEditText
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomDOBInputView
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class DobDateSetListener(val dobInputView: CustomDOBInputView) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker? , year: Int , month: Int , dayOfMonth: Int) {
        dobInputView.selectedYear = year
        // The picker gives a zero-based month, so it is stored one-based here.
        dobInputView.selectedMonth = month + 1
        dobInputView.selectedDay = dayOfMonth

        // With no binding the text is not shown, but validity is still reported.
        dobInputView.viewBinding?.let { binding ->
            val dateInput = binding.editText as TextInputEditText
            dateInput.setText(
                String.format(
                    Locale.US , dateInput.context.getString(R.string.date_format),
                    dayOfMonth.toString() ,
                    dobInputView.selectedMonth.toString() ,
                    dobInputView.selectedYear.toString()
                )
            )
        }

        // selectedMonth is one-based, GregorianCalendar expects a zero-based month
        val selectedDate = GregorianCalendar(
            dobInputView.selectedYear,
            dobInputView.selectedMonth - 1,
            dobInputView.selectedDay
        )

        // The cutoff is now minus minimumAge years, and any birth date after it is too young. A
        // birthday exactly on the cutoff day counts as valid. This is because selectedDate is at
        // midnight while the cutoff keeps the current time of day.
        val validDate = GregorianCalendar()
        validDate.add(Calendar.YEAR, -dobInputView.minimumAge)

        if (validDate.before(selectedDate)) {
            dobInputView.validInputListener?.onValidityChanged(false)
        } else {
            dobInputView.validInputListener?.onValidityChanged(true)
        }
    }
}
