package app.bar

import com.google.android.material.snackbar.Snackbar

/** A snackbar with an action; the action's click dismisses it. */
class NoticeBar(@JvmField val snackbar: Snackbar) {
    /** Dismisses the bar; [event] is why (1: its action was clicked). */
    fun dispatchDismiss(event: Int) {
        snackbar.dismiss()
    }
}
