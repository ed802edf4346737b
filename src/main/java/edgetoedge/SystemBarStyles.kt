package edgetoedge

import android.content.res.Configuration
import android.content.res.Resources

/** How the system bars tell a dark theme. */
object SystemBarStyles {
    /** Dark when the configuration's night mode is on. */
    @JvmField
    val detectDarkMode: (Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
