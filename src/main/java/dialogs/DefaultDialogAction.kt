package dialogs

import android.app.Application

/**
 * The OK action of the dialog that shows the default push message: the dialog closes itself and
 * nothing else is left to do.
 */
class DefaultDialogAction(private val application: Application) : () -> Unit {
    override fun invoke() {}
}
