/*
 * Handles what the location tracking service receives: results of server calls and newly tracked
 * locations, with `mode` choosing the branch. A tracked location is saved in shared preferences
 * and, once it has moved far enough, sent with a mode 1 handler as its callback. Mode 1 answers a
 * 401 by refreshing the token with a mode 0 handler as fallback, and mode 0 answers a 401 by
 * logging out. The two result modes cast their input to Resource and the location mode casts it to
 * Location, so a handler must only receive input that matches its mode.
 */
package app.location

import android.content.Context
import android.app.NotificationManager
import android.app.Service
import android.location.Location
import android.os.Process
import android.provider.Settings
import android.support.v4.media.session.sharedPreferences
import app.auth.RefreshTokenCallback
import app.config.ImageLoader
import app.model.resource.Resource
import app.permission.PermissionManager
import app.permission.SessionCleaner
import app.remote2.RefreshTokenContinuation
import app.ui.model.LocationStatusEvent
import app.utils.ExpiryDateUtils
import eu.garlatra.data.entities.UserCustomLocation
import eu.garlatra.domain.models.Status
import eu.garlatra.picker.ShopperApplication
import eu.garlatra.picker.location.LocationTrackerService
import qc.N_2
import qc.x0_2
import unnamed.CallbackAdapter

/**
 * A class responsible for handling results and location updates received by the LocationTrackerService.
 * @param  service The LocationTrackerService instance associated with the handler.
 * @param  mode    0 logs the user out on an unauthorized error, 1 refreshes the token on an
 *                 unauthorized error, any other value handles a tracked location.
 */
class LocationUpdateHandler(val service: LocationTrackerService, val mode: Int) : (Any?) -> Unit {
    /**
     * Invoked when a Resource object is received or a location has been tracked.
     *
     * @param obj The Resource object or the tracked Location.
     */
    override fun invoke(obj: Any?) {
        when (mode) {
            0 -> {
                val resp = obj as Resource<*>
                // Only an ERROR with code 401 acts; every other result, success included, is
                // ignored.
                if (resp.status == Status.ERROR && resp.code == 401) {
                    SessionCleaner.logoutAndClearData(service.applicationContext)
                }
            }
            1 -> {
                val resp = obj as Resource<*>
                if (resp.status == Status.ERROR && resp.code == 401) {
                    // The service's repository must be set by now, or this throws.
                    val identityUseCase = service.repository!!

                    // A failed refresh falls back to logging the user out.
                    val refreshTokenCallback = RefreshTokenCallback(identityUseCase, LocationUpdateHandler(service, 0))
                    val url = "https://" + ImageLoader.baseHost + "connect/token"
                    val refreshToken = sharedPreferences.getString("pref_refresh_token", null)

                    // Starts the token refresh with the stored refresh token, which may be null
                    // when none was saved.
                    x0_2.s(
                        x0_2.b(N_2.c),
                        null,
                        null,
                        RefreshTokenContinuation(identityUseCase, url, refreshToken, CallbackAdapter(refreshTokenCallback, 1), null),
                        3
                    )
                }
            }
            else -> {
                val loc = obj as Location
                // When tracking is disabled, the else branch tears tracking down instead of
                // handling the location.
                if (ExpiryDateUtils.isLocationTrackingEnabled()) {
                    // Without a stored access token the location is dropped, neither saved nor
                    // sent.
                    if (sharedPreferences.getString("pref_access_token", null) != null) {
                        val oldLoc = p8.JsonParser().fromJson(
                            UserCustomLocation::class.java,
                            sharedPreferences.getString("pref_user_location", null)
                        ) as UserCustomLocation?

                        val newLoc = UserCustomLocation(loc.latitude, loc.longitude)
                        // The first location, with nothing saved yet, is only stored and never
                        // sent.
                        if (oldLoc == null) {
                            ExpiryDateUtils.saveUserLocation(newLoc)
                        } else {
                            // Only report the location once it moved far enough from the saved one.
                            if (oldLoc.distanceTo(loc) >= 100.0f) {
                                // The saved location changes only here and on the first fix, so
                                // distance is measured from the last location sent; for example a
                                // saved point, then a fix 80 m away (ignored), then one 150 m away
                                // (saved and sent).
                                ExpiryDateUtils.saveUserLocation(newLoc)
                                service.dataSource!!.sendLocation(
                                    loc.latitude,
                                    loc.longitude,
                                    ExpiryDateUtils.getUserId(),
                                    sharedPreferences.getString("user_firebase_token", null),
                                    Settings.Secure.getString(service.contentResolver, "android_id"),
                                    try {
                                        // A stored bundle id that is not a number throws; the
                                        // catch prints it and sends null instead.
                                        sharedPreferences.getString("pref_ongoing_bundle_id", null)?.toLong()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    },
                                    LocationUpdateHandler(service, 1)
                                )
                            }
                        }
                    }
                } else {
                    // Stops location updates first, so no further locations arrive while tracking
                    // shuts down.
                    service.locationClient?.let {
                        it.locationClient.e(it.locationCallback)
                    }
                    service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    PermissionManager.isTrackingStarted = false
                    // The flag is stored as the text "false", not as a boolean preference.
                    val trackingAllowed = false.toString()
                    val editor = sharedPreferences.edit()
                    editor.putString("pref_location_tracking_allowed", trackingAllowed)
                    editor.apply()
                    // In the background the app cancels its notifications and ends its own
                    // process; in the foreground it posts a LocationStatusEvent instead.
                    if (ShopperApplication.isInBackground) {
                        (service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
                        Process.killProcess(Process.myPid())
                    } else {
                        Pc.d_2.b().e(LocationStatusEvent(false, null, true))
                    }
                }
            }
        }
    }
}
