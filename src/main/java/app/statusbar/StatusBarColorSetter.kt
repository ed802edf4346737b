/*
 * Sets the status bar color and icon appearance for a SystemBarsState; other implementers fail the
 * cast.
 */
package app.statusbar

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

interface StatusBarColorSetter {

    fun setStatusBarColor(color: Color, darkIcons: Boolean) {
        val colorTransform = SystemBarsDefaults.transformColorForLightContent
        val state = this as SystemBarsState
        val controller = state.controller
        controller?.setAppearanceLightStatusBars(darkIcons)
        state.window?.statusBarColor = when {
            // When dark icons are asked for but not applied, because there is no controller or it
            // reports light status bars off, the color is darkened instead: white becomes 0.7
            // gray.
            darkIcons && (controller == null || !controller.impl.isAppearanceLightStatusBars()) ->
                colorTransform(color)
            else -> color
        }.toArgb()
    }
}
