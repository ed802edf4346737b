package backhandler

/** The effect that keeps [state] enabled as [enabled] says. */
class BackHandlerEffect(
    private val state: BackHandlerState,
    private val enabled: Boolean,
    private val completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        state.isEnabled = enabled
        return Unit
    }
}
