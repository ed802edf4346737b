package eu.garlatra.picker.utils

import android.content.Context
import android.widget.Toast

/** Shows [message] in a short toast; a null message shows nothing. */
fun Context.showToast(message: String?) {
    if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
