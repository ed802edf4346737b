package app.gesture

import com.google.android.material.textfield.TextInputLayout

/**
 * A text field's clear-text end icon: shown while the field has focus and holds text.
 */
class ClearableInputView(private val layout: TextInputLayout) {

    fun isIconNeeded(): Boolean {
        val editText = layout.editText ?: return false
        return editText.hasFocus() && !editText.text.isNullOrEmpty()
    }

    fun updateIcon(visible: Boolean) {
        layout.isEndIconVisible = visible
    }

    /** The field's edit text, if it has one yet. */
    val input: android.widget.EditText?
        get() = layout.editText

    /** After the text was cleared, the icon follows the field's new state. */
    fun clearInput() {
        updateIcon(isIconNeeded())
    }

    /** Shows or hides the icon. */
    fun refresh(visible: Boolean) {
        updateIcon(visible)
    }
}
