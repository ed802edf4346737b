package k6

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest

/** A location settings request (moved here by the shrinker): the requests to check, alwaysShow and needBle. */
class f_2(
    @JvmField val requests: List<LocationRequest>,
    @JvmField val alwaysShow: Boolean,
    @JvmField val needBle: Boolean
) {
    fun build(): LocationSettingsRequest = LocationSettingsRequest.Builder()
        .addAllLocationRequests(requests)
        .setAlwaysShow(alwaysShow)
        .setNeedBle(needBle)
        .build()
}
