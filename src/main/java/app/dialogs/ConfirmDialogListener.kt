package app.dialogs

/** The two answers of the dialog that asks whether to delete a product. */
interface ConfirmDialogListener {
    fun confirmDelete()

    fun cancelDelete()
}
