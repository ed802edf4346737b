package app.location

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import eu.garlatra.data.entities.UserCustomLocation
import session.ExpiryDateUtils

/**
 * Merged success listener, switched on kind. Kind 7 receives the device's last known location
 * when tracking starts and stores it as the user's location, so the tracker's first update is
 * measured against it. The last location is null when the device has none.
 */
class LastLocationListener(val kind: Int) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        when (kind) {
            7 -> if (location != null) {
                ExpiryDateUtils.saveUserLocation(UserCustomLocation(location.latitude, location.longitude))
            }
        }
    }
}
