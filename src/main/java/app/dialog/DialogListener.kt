package app.dialog

/** Told that a message dialog's button was pressed, after its DialogCallback. */
interface DialogListener {
    fun onAction()
}
