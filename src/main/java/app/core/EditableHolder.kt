package app.core

import android.text.TextWatcher
import android.widget.EditText

/** An emoji-aware text field and the watcher that processes what is typed into it. */
class EditableHolder {
    var editText: EditText? = null
    var textWatcher: TextWatcher? = null
}
