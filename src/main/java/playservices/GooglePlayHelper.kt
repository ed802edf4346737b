package playservices

import android.content.Context
import com.google.android.gms.common.GoogleApiAvailabilityLight

/** Google Play services availability checks. */
object GooglePlayHelper {
    /** The shared availability checker. */
    @JvmStatic
    val availabilityFlag: GoogleApiAvailabilityLight
        get() = GoogleApiAvailabilityLight.getInstance()

    /** 0 when Play services of at least [minVersion] are installed, else the error code. */
    @JvmStatic
    fun isAvailable(minVersion: Int, context: Context): Int =
        availabilityFlag.isGooglePlayServicesAvailable(context, minVersion)
}
