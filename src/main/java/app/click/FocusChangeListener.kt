/*
 * Focus listener whose reaction depends on kind, with target cast to the type that kind needs. A
 * mismatched pair throws ClassCastException. Text inputs clear errors on focus and validate when
 * focus leaves, and clearable inputs refresh their icon. Popup states track focus and close when
 * it is lost. A group of fields hides the keyboard once none of them is focused.
 */
package app.click

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.gesture.ClearableInputView
import app.gesture.PopupState
import eu.garlatra.picker.view.customVews.CustomTextInputEditText

class FocusChangeListener(val kind: Int , val target: Any?) : View.OnFocusChangeListener {
    @Suppress("UNCHECKED_CAST")
    override fun onFocusChange(view: View? , hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val t = target as CustomTextInputEditText

                if (hasFocus) {
                    t.clearError()
                } else if (!hasFocus) {
                    t.validate()
                }
            }

            1 -> {
                val clearableInputView = target as ClearableInputView

                // The icon is refreshed on both gaining and losing focus.
                clearableInputView.updateIcon(clearableInputView.isIconNeeded())
            }

            2 -> {
                val popupState = target as PopupState
                popupState.hasFocus = hasFocus
                popupState.refreshState()
                // Losing focus also unchecks the popup and drops any pending popup.
                if (!hasFocus) {
                    popupState.setChecked(false)
                    popupState.popupPending = false
                }
            }

            else -> {
                val fields = target as Array<EditText>

                // keep the keyboard open while any of the fields still has focus
                if (fields.any { it.hasFocus() }) return
                (view!!.context.getSystemService(InputMethodManager::class.java))
                    ?.hideSoftInputFromWindow(view.windowToken , 0)
            }
        }
    }
}
