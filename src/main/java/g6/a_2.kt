package g6

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * The fused location client (moved here by the shrinker), here on the served library. d starts
 * updates for a request, sending each location to onLocation, under a key object; e(key) stops
 * them. The api, options and settings of the constructor are those of the served client.
 */
open class a_2(context: Context, unused: Any?, api: Any?, options: Any?, settings: Any?) : R5.e_2(context) {
    private val fused = LocationServices.getFusedLocationProviderClient(context)

    fun d(request: LocationRequest, key: Any, onLocation: (Location) -> Unit) {
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.lastLocation?.let(onLocation)
            }
        }
        synchronized(callbacks) { callbacks[key] = callback }
        fused.requestLocationUpdates(request, callback, Looper.getMainLooper())
    }

    fun e(key: Any) {
        val callback = synchronized(callbacks) { callbacks.remove(key) } ?: return
        fused.removeLocationUpdates(callback)
    }

    companion object {
        @JvmField
        val j = LocationServices.API

        private val callbacks = HashMap<Any, LocationCallback>()
    }
}
