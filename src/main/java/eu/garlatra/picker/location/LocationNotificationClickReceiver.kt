/*
 * Handles the Exit action of the tracking notification. It removes the notifications, records that
 * tracking is off and when the user closed it, and then ends the app process after a short delay.
 */
package eu.garlatra.picker.location

import app.permission.PermissionManager
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.support.v4.media.session.b_2
import kotlin.system.exitProcess

class LocationNotificationClickReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // 12345678 is the id LocationTrackerService passes to startForeground, so this removes the
        // tracking notification before cancelAll clears the rest.
        notificationManager.cancel(12345678)
        notificationManager.cancelAll()

        PermissionManager.isTrackingActive = false
        // A null preferences object makes the receiver throw here, before any tracking flag is
        // written.
        val preferences = b_2.b
            ?: throw UninitializedPropertyAccessException("lateinit property sharedPreferences has not been initialized")
        val trackingEditor = preferences.edit()
        trackingEditor.putString("pref_location_tracking_allowed", false.toString())
        trackingEditor.apply()
        val closedEditor = preferences.edit()
        closedEditor.putString("pref_location_manually_closed", System.currentTimeMillis().toString())
        closedEditor.apply()
        // The 500 ms delay on the main looper gives the asynchronous apply() writes time to run
        // before exitProcess stops the process.
        Handler(Looper.getMainLooper()).postDelayed(
            { exitProcess(Process.myPid()) },
            500
        )
    }


    companion object {
        const val DEFAULT_CODE = 0
    }
}
