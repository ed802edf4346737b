package app.gesture

import com.google.android.material.textfield.TextInputLayout

/**
 * A drop-down field's end icon state: checked while its popup is open. [popupPending] marks a
 * popup that should open on the next touch.
 */
class PopupState(private val layout: TextInputLayout) {
    var hasFocus = false
    var popupPending = false
    private var checked = false

    fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked
            refreshState()
        }
    }

    /** The end icon is shown checked (its arrow turned up) while the popup is open. */
    fun refreshState() {
        layout.isEndIconCheckable = true
        layout.endIconView().isActivated = checked
    }

    /** The field's drop-down text view. */
    val autoCompleteView: android.widget.AutoCompleteTextView
        get() = layout.editText as android.widget.AutoCompleteTextView

    /** The same mark as popupPending, under the name the popup's dismiss handling uses. */
    var popupShowing: Boolean
        get() = popupPending
        set(value) {
            popupPending = value
        }

    /** The end icon follows whether the popup is open. */
    fun refresh(checked: Boolean) {
        setChecked(checked)
    }

    /** The end icon's click: an open popup is dismissed, a closed one is shown. */
    fun dismissPopup() {
        val view = autoCompleteView
        if (view.isPopupShowing) view.dismissDropDown() else view.showDropDown()
    }

    private fun TextInputLayout.endIconView(): android.view.View =
        findViewById(com.google.android.material.R.id.text_input_end_icon)
}
