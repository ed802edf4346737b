package app.gesture

import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** A password field's show/hide end icon: checked while the password is shown. */
class PasswordField(private val layout: TextInputLayout) {
    /** The field's edit text, if it has one yet. */
    val textView: EditText?
        get() = layout.editText

    /** The icon shows checked when the text is not masked. */
    fun refreshState() {
        layout.isEndIconCheckable = true
        layout.setEndIconActivated(textView?.transformationMethod !is PasswordTransformationMethod)
    }
}
