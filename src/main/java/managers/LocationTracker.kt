package managers

import android.location.LocationManager

/** App-wide location state, set up by ShopperApplication at start-up. */
object LocationTracker {
    /** Guards the fields below. */
    @JvmField
    val lock = Any()

    /** True below Android 13 (API 33). */
    @JvmStatic
    var isPreTiramisu = false

    /** The system location service. */
    @JvmStatic
    var locationManager: LocationManager? = null
}
