package app.dialogs

/** Told when a dialog is dismissed: the screen behind it reloads. */
interface DismissListener {
    fun reload()
}
