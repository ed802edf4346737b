package platform

import android.os.Build

/** The device's platform. */
object PlatformInfo {
    @JvmField
    val apiLevel: Int = Build.VERSION.SDK_INT
}
