package app.input

import android.view.KeyEvent

/** A node that gets hardware key events before (pre) and after (post) the focused element; true consumes. */
interface ClickListener {
    fun dispatchPreKey(event: KeyEvent): Boolean

    fun dispatchPostKey(event: KeyEvent): Boolean
}
