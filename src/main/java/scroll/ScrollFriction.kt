package scroll

import android.view.ViewConfiguration

/** The platform's scroll friction. */
object ScrollFriction {
    @JvmField
    val value: Float = ViewConfiguration.getScrollFriction()
}
