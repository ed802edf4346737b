package edgetoedge

import android.graphics.Color

/** The scrims drawn behind the navigation bar on older devices. */
object SystemBarColors {
    @JvmField
    val lightScrim: Int = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)

    @JvmField
    val darkScrim: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}
