/*
 * Builds and remembers the SystemBarsState for the current composable view, finding the window
 * whose status bar it will color.
 */
package app.statusbar

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider

object SystemBarsDefaults {

    /**
     * Black at 30% alpha, the scrim laid over colors for light content.
     */
    val DarkScrimColor = Color(red = 0f, green = 0f, blue = 0f, alpha = 0.3f)

    val transformColorForLightContent: (color: Color) -> Color =
        LightContentColorTransform

    @Composable
    fun rememberSystemBarsController(): SystemBarsState {
        // A dialog's own window is taken before any activity window.
        var window: Window? = (LocalView.current.parent as? DialogWindowProvider)?.window
        if (window == null) {
            // Unwrap the context until the hosting activity is found
            var context: Context = LocalView.current.context
            loop@ while (true) {
                when (context) {
                    is Activity -> {
                        window = context.window
                        break@loop
                    }

                    is ContextWrapper -> context = context.baseContext

                    else -> {
                        // If no Activity is in the wrapper chain, window stays null, so the state
                        // has no controller and color calls change no window.
                        break@loop
                    }
                }
            }
        }
        val view = LocalView.current
        // Keyed on view and window, so a new state is made only when either changes.
        return remember(view, window) {
            SystemBarsState(view, window)
        }
    }
}
