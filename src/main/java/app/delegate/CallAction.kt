package app.delegate

/**
 * A dialog button's action; [kind] names the dialog and [owner] is the screen that showed it.
 * Kind 19 is the "Okay" of the flagged tab's "unable to call" dialog: the dialog closes itself and
 * nothing else follows.
 */
class CallAction(val kind: Int, val owner: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            19 -> {}
            else -> {}
        }
    }
}
