package edgetoedge

import android.content.res.Resources

/** The colours of one system bar for a light and a dark theme, and how to tell which applies. */
class SystemBarStyle(
    @JvmField val lightScrim: Int,
    @JvmField val darkScrim: Int,
    @JvmField val detectDarkMode: (Resources) -> Boolean
) {
    fun getScrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim
}
