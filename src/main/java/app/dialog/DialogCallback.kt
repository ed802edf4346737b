package app.dialog

/** A message dialog's button action, run before the dialog's listener. */
interface DialogCallback {
    fun onAction()
}
