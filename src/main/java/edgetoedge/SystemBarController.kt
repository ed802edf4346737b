/*
 * Makes a window draw behind its system bars. setUp turns off system-window fitting, takes each
 * bar's scrim from its style for that bar's dark flag, and sets icon contrast to match.
 * adjustWindow is a hook for subclasses and does nothing here.
 */
package edgetoedge

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Lays a window out edge to edge, behind transparent or scrimmed system bars. */
open class SystemBarController {

    open fun setUp(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsDark: Boolean,
        navigationBarIsDark: Boolean
    ) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = statusBarStyle.getScrim(statusBarIsDark)
        window.navigationBarColor = navigationBarStyle.getScrim(navigationBarIsDark)
        val controller = WindowInsetsControllerCompat(window, view)
        // A light bar appearance gives dark icons, so it is the inverse of the dark flag: a dark
        // bar keeps light icons.
        controller.isAppearanceLightStatusBars = !statusBarIsDark
        controller.isAppearanceLightNavigationBars = !navigationBarIsDark
    }

    open fun adjustWindow(window: Window) {}
}
