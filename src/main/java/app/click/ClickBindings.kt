package app.click

import android.widget.EditText
import app.ui.layouts.ToolbarLayoutBinding
import bindings.ActivityBinding
import kotlinx.coroutines.channels.SendChannel

/** The text field of the date-of-birth and search views' bindings (their second slot). */
val ActivityBinding.editText: Any? get() = secondView

/** The edit text of a CustomTextInputEditText's binding (its second slot). */
val ActivityBinding.inputView: EditText? get() = secondView as EditText?

/** The bag count field of the receipt (CydaLix) screen. */
val ToolbarLayoutBinding.numberInput: EditText get() = editField as EditText

/** Hands the search field's new text to the search flow; a full or closed channel drops it. */
fun SendChannel<CharSequence?>.triggerSearch(text: CharSequence?) {
    trySend(text)
}
