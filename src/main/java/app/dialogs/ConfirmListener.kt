package app.dialogs

/** The action of a dialog's confirm button; as a function it runs execute(). */
interface ConfirmListener : () -> Unit {
    fun execute()

    override fun invoke() = execute()
}
