package eu.garlatra.picker.view.customVews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * A text field that checks its own text: it must not be empty, a validationType of 1 asks for a
 * number, and a validationMaxCount above 0 limits the length. A failed check shows its error on
 * the field.
 */
class ValidatedEditText(context: Context, attrs: AttributeSet) : AppCompatEditText(context, attrs) {
    private var emptyTextError = ""
    private var validationTextError = ""

    /** 1: the text must be a number, e.g. "12.5"; any other value: any text. */
    var validationType = 0

    /** The longest text allowed; 0 for no limit. */
    var validationMaxCount = 0

    fun setEmptyTextError(error: String) {
        emptyTextError = error
    }

    fun setValidationTextError(error: String) {
        validationTextError = error
    }

    fun validateText(): Boolean {
        val value = text.toString().trim()
        val errorText = when {
            value.isEmpty() -> emptyTextError
            validationType == 1 && value.toDoubleOrNull() == null -> validationTextError
            validationMaxCount > 0 && value.length > validationMaxCount -> validationTextError
            else -> null
        }
        error = errorText
        return errorText == null
    }
}
