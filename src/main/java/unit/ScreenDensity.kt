package unit

import android.content.Context

/** The screen's density (pixels per dip) of a context. */
class ScreenDensity(private val context: Context) {
    fun density(): Float = context.resources.displayMetrics.density
}
