package app.dialogs

/** Told when the user confirms a dialog. */
interface DialogEventListener {
    fun onEvent()
}
