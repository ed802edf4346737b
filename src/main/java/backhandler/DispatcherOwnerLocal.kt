/*
 * Finds the back-press dispatcher owner for a composition: the owner registered on the composed
 * view's tree, else the first owner in the view's context chain.
 */
package backhandler

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.ui.platform.LocalView
import runtime.ComposeContextImpl

/** Finds the back dispatcher owner of the composition: the view tree's, else the hosting activity. */
object DispatcherOwnerLocal {
    @JvmStatic
    fun current(composer: ComposeContextImpl): OnBackPressedDispatcherOwner? {
        val view = composer.consume(LocalView)
        view.findViewTreeOnBackPressedDispatcherOwner()?.let { return it }
        var context: Context? = view.context
        while (context != null) {
            if (context is OnBackPressedDispatcherOwner) return context
            // Steps through ContextWrapper layers; a context that is no wrapper ends the walk and
            // the result is null.
            context = (context as? ContextWrapper)?.baseContext
        }
        return null
    }
}
