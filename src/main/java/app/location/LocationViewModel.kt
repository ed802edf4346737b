package app.location

import androidx.lifecycle.K_2
import com.google.android.gms.location.LocationRequest
import eu.garlatra.picker.location.LocationTrackerService

/**
 * Location data that requests location updates from the location client while it is active
 * and removes them when it becomes inactive.
 */
class LocationViewModel : K_2() {

    /**
     * An instance of the LocationTrackerService class.
     */
    lateinit var context: LocationTrackerService

    /**
     * The request used for the location updates.
     */
    lateinit var locationRequest: LocationRequest

    /**
     * The client that is used to interact with the location service.
     */
    lateinit var locationClient: g6.a_2

    /**
     * A callback object that receives location updates.
     */
    val locationCallback = ObjectWrapper(0, this)

    /**
     * Creates the location client and, if a location permission is granted,
     * checks the location settings for the location request.
     */
    override fun f() {
        val apiOptions = R5.b_2.a
        val settings = R5.d_2.b
        val api = g6.a_2.j
        // g() needs this client, so calling g() before f() throws
        // UninitializedPropertyAccessException.
        locationClient = g6.a_2(context, null, api, apiOptions, settings)
        // Returns only when both coarse and fine location are denied, since a non-zero result
        // means the permission is not granted.
        if (x1.a_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            if (x1.a_2.a(context, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                return
            }
        }
        // The settings check covers only the single locationRequest.
        val locationRequests = ArrayList<LocationRequest>()
        locationRequests.add(locationRequest)
        val locationSettingsRequest = k6.f_2(locationRequests, false, false)
        val settingsClient: R5.e_2 = g6.a_2(context, null, api, apiOptions, settings)
        val call = C6.k.b()
        call.d = L4.d_2(locationSettingsRequest)
        call.c = 2426
        settingsClient.c(0, call.a()).j(A5.b_2(20, this))
    }

    /**
     * Stops location tracking.
     */
    override fun g() {
        locationClient.e(locationCallback)
    }
}
