package app.ui.views

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** The window's insets controller for the system bars: impl is the AndroidX controller. */
class InputMethodHolder(view: View, window: Window) {
    val impl = WindowInsetsControllerCompat(window, view)

    fun setAppearanceLightStatusBars(isLight: Boolean) {
        impl.isAppearanceLightStatusBars = isLight
    }
}
