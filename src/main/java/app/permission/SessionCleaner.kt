/*
 * Signs the user out. It logs out of Intercom, clears the expiry data, empties the b_2.b entries,
 * then stops the activity-detection and location-tracking services through the given context.
 */
package app.permission

import android.content.Context
import android.content.Intent
import android.support.v4.media.session.b_2
import app.utils.ExpiryDateUtils
import eu.garlatra.picker.location.BackgroundDetectedActivitiesService
import eu.garlatra.picker.location.LocationTrackerService
import io.intercom.android.sdk.Intercom

object SessionCleaner {

    fun logoutAndClearData(context: Context) {
        Intercom.client().logout()
        ExpiryDateUtils.clearExpiry(null)
        b_2.b.edit().clear().apply()
        b_2.b.edit().clear().apply()
        b_2.b.edit().remove("user_registred_in_amplitude").apply()
        b_2.b.edit().clear().apply()
        
        // stopService on a service that is not running just returns false and has no other effect.
        context.stopService(Intent(context, BackgroundDetectedActivitiesService::class.java))
        context.stopService(Intent(context, LocationTrackerService::class.java))
    }
}
