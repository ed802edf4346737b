package app.ui.views

import android.view.View
import compat.KeyboardController

/** Keyboard help for views that take focus. */
object FocusUtils {
    /** The keyboard of [view]'s window, or null while the view is not in a window. */
    @JvmStatic
    fun controllerFor(view: View): FocusTarget? =
        if (view.isAttachedToWindow) FocusTarget(KeyboardController(view)) else null

    class FocusTarget(@JvmField val controller: KeyboardController)
}
