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

    private fun TextInputLayout.endIconView(): android.view.View =
        findViewById(com.google.android.material.R.id.text_input_end_icon)
}
