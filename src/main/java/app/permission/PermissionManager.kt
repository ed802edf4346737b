/*
 * Checks runtime permissions one at a time and caches each result in a flag. When a permission is
 * missing, it builds a non-cancelable bottom sheet explaining it and hands that sheet to a Dexter
 * listener; only the overlay sheet is shown directly. The background chain runs in this order:
 * ensureAllPermissions (notifications), requestActivityRecognition (overlay, then activity
 * recognition), requestBackgroundLocation, and finally startLocationTracking. Each step calls the
 * next itself only when its permission is already granted; otherwise the chain stops and the
 * listener or action object gets the request. The camera and call-phone checks stand alone and
 * return the state found at call time.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.support.v4.media.session.b_2
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.action.BackgroundLocationAction
import app.action.OverlayPermissionAction
import app.base.BaseActivity
import app.common.ComponentHolder
import app.dialog.BottomSheetMessageFragment
import app.location.LastLocationListener
import app.ui.BottomSheetStyle
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.location.LocationServices
import com.karumi.dexter.Dexter
import eu.garlatra.picker.R
import eu.garlatra.picker.location.BackgroundDetectedActivitiesService
import eu.garlatra.picker.location.LocationTrackerService
import io.sentry.U0_2

object PermissionManager {
    var locationPermissionGranted = false
    /**
     * These flags start false and are updated only when their check runs. Once all four are true,
     * ensureAllPermissions returns without asking the system again.
     */
    var notificationsGranted = false
    var activityRecognitionGranted = false
    var bluetoothConnectGranted = false
    var callPhoneGranted = false
    var cameraGranted = false
    var overlayGranted = false
    var backgroundLocationGranted = false

    /** Set while the notification that the app was killed is shown; cleared when the app kills itself. */
    var appKilledNotification = false

    var locationManager: LocationManager? = null
    /**
     * isTrackingStarted and isTrackingActive are delegated to this same flag, so writing either
     * one changes it. JvmName gives Java callers the setter name setIsTrackingStarted.
     */
    var trackingStarted = false
    @set:JvmName("setIsTrackingStarted")
    var isTrackingStarted by this::trackingStarted
    var isTrackingActive by this::trackingStarted

    fun startLocationTracking(context: Context) {
        // Tracking starts only when it is allowed or an order is active
        if (trackingStarted ||
            !(b_2.b.getString("pref_location_tracking_allowed", "false").toBoolean() ||
                    b_2.b.getString("pref_is_there_active_order", "false").toBoolean())
        ) {
            // Also returns when tracking already started. A missing preference counts as "false",
            // and only the text "true" (any case) counts as true. Example: allowed "false" with
            // active order "true" still starts tracking.
            return
        }

        try {
            // The flag is set before the service starts, so a repeated call returns early. It
            // stays true even when the exception below is caught.
            trackingStarted = true
            val intent = Intent(context, LocationTrackerService::class.java)
            context.startService(intent)
            // The started service keeps running on its own, and flag 1 is BIND_AUTO_CREATE for the
            // binding to ServiceConnectionListener(0).
            context.bindService(intent, ServiceConnectionListener(0), 1)

            // Fetches the last known location once and passes it to LastLocationListener(7) on
            // success.
            LocationServices.getFusedLocationProviderClient(context).lastLocation
                .addOnSuccessListener(LastLocationListener(7))
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Same as requestCallPhonePermission.
     */
    fun isCallPermissionGranted(context: BaseActivity): Boolean = requestCallPhonePermission(context)

    /**
     * Returns the state at call time. When the permission is missing, Dexter's answer comes later,
     * so this returns false even if the user then grants it.
     */
    fun requestCallPhonePermission(context: BaseActivity): Boolean {
        callPhoneGranted = (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
        if (!callPhoneGranted) {
            val callPhoneTitle = context.getString(R.string.grant_access_call)
            val callPhoneMessage = context.getString(R.string.msg_grant_acc_call)
            val callPhoneButton = context.getString(R.string.done)

            val callPhoneBottomSheetStyle = BottomSheetStyle.None
            val callPhoneDialog = BottomSheetMessageFragment().apply {
                message = callPhoneMessage
                title = callPhoneTitle
                buttonText = callPhoneButton
                secondaryButtonText = null
                iconRes = R.drawable.ic_baseline_call_24
                cancelable = false
                // The sheet's button closes the calling activity.
                onButtonClick = { context.run { finish() } }
                onSecondaryButtonClick = null
                onClose = null
                style = callPhoneBottomSheetStyle
            }

            Dexter.withContext(context)
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(StoragePermissionListener(callPhoneDialog, context, 1))
                .onSameThread()
                .check()
        }

        return callPhoneGranted
    }


    fun requestActivityRecognition(context: BaseActivity, appContext: Context, launcher: ActivityResultLauncher<Intent>) {
        // Overlay comes first. Without draw-over-apps permission, the method only shows the
        // overlay sheet and stops; the button runs OverlayPermissionAction with the launcher.
        if (!Settings.canDrawOverlays(context)) {
            overlayGranted = false

            val overlayTitle = context.getString(R.string.dl_text_display_over_apps_title)
            val overlayMsg = context.getString(R.string.dl_text_display_over_apps)
            val overlayButton = context.getString(R.string.done)
            val overlayAction = OverlayPermissionAction(context, 9, launcher)
            val overlayBottomSheetStyle = BottomSheetStyle.None

            val overlayBottomSheetDialog = BottomSheetMessageFragment().apply {
                message = overlayMsg
                title = overlayTitle
                buttonText = overlayButton
                secondaryButtonText = null
                iconRes = R.drawable.ic_draw_over
                cancelable = false
                onButtonClick = overlayAction
                onSecondaryButtonClick = null
                onClose = null
                style = overlayBottomSheetStyle
            }
            overlayBottomSheetDialog.show(context.supportFragmentManager, "BottomSheetMessageFragment")

        } else {
            overlayGranted = true
            // Overlay is granted, so activity recognition is checked next.
            activityRecognitionGranted = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED)
            if (activityRecognitionGranted) {
                // With activity recognition granted, the detection service starts and the chain
                // moves on to background location.
                context.startService(Intent(context, BackgroundDetectedActivitiesService::class.java))
                requestBackgroundLocation(context, appContext, launcher)
                return
            }

            val motionTitle = context.getString(R.string.grant_motion_tracking_title)
            val motionMsg = context.getString(R.string.grant_motion_tracking_msg)
            val motionButton = context.getString(R.string.done)
            val motionStyle = BottomSheetStyle.Bullet
            val motionAction = U0_2(context, 9, launcher)

            val dialog = BottomSheetMessageFragment().apply {
                message = motionMsg
                title = motionTitle
                buttonText = motionButton
                secondaryButtonText = null
                iconRes = R.drawable.ic_motion_info_tracking
                cancelable = false
                onButtonClick = motionAction
                onSecondaryButtonClick = null
                onClose = null
                style = motionStyle
            }

            // Otherwise Dexter asks for the permission. PermissionCallback receives the contexts,
            // the launcher and the motion sheet.
            Dexter.withContext(context)
                .withPermission(Manifest.permission.ACTIVITY_RECOGNITION)
                .withListener(PermissionCallback(context, appContext, launcher, dialog, 1))
                .onSameThread()
                .check()
        }
    }

    fun ensureAllPermissions(context: BaseActivity, appContext: Context, launcher: ActivityResultLauncher<Intent>): Boolean {
        // Computed once from the cached flags. It is true only if all four were already true, and
        // every later return gives this same value, so a call that has to ask anything returns
        // false.
        val allGranted = (
                activityRecognitionGranted &&
                        notificationsGranted && overlayGranted && backgroundLocationGranted
                )

        if (allGranted) {
            return allGranted
        }
        // Notifications are checked first. Below Android 13 they need no runtime permission, so
        // the flag is set true.
        if (!notificationsGranted) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationsGranted = (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED)
            } else {
                notificationsGranted = true
            }

            // Notifications are still missing, so Dexter asks for them. PermissionCallback
            // receives the notification sheet, and the rest of the chain does not run on this
            // call.
            if (!notificationsGranted) {
                val notificationTitle = context.getString(R.string.noti_access_request_title)
                val notificationMsg = context.getString(R.string.noti_access_request_msg)
                val notificationButton = context.getString(R.string.done)
                val notificationAction = K1_2(context, 9, launcher)
                val icon = R.drawable.ic_noti_permission_scrollbottom

                val dialog = BottomSheetMessageFragment().apply {
                    message = notificationMsg
                    title = notificationTitle
                    buttonText = notificationButton
                    secondaryButtonText = null
                    iconRes = icon
                    cancelable = false
                    onButtonClick = notificationAction
                    onSecondaryButtonClick = null
                    onClose = null
                    style = BottomSheetStyle.None
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Dexter.withContext(context)
                        .withPermission(Manifest.permission.POST_NOTIFICATIONS)
                        .withListener(PermissionCallback(context, appContext, launcher, dialog, 0))
                        .check()
                }
            } else {
                // Notifications are granted now, so the next step is the overlay and activity
                // recognition.
                requestActivityRecognition(context, appContext, launcher)
                return allGranted
            }
        } else {
            // Notifications were already granted, so the chain goes straight to the next step.
            requestActivityRecognition(context, appContext, launcher)
            return allGranted
        }

        return allGranted
    }

    /**
     * Last step of the chain. It re-reads background location every time, because the cached flag
     * only counts for the all-granted shortcut.
     */
    fun requestBackgroundLocation(context: BaseActivity, appContext: Context, launcher: ActivityResultLauncher<Intent>) {
        backgroundLocationGranted = (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED)
        if (backgroundLocationGranted) {
            // Tracking starts with the application context, so the service binding made there
            // belongs to the application, not this activity.
            startLocationTracking(appContext)
            return
        }

        val locationTitle = context.getString(R.string.dl_text_background_location_permission_title)
        val locationMsg = context.getString(R.string.dl_text_background_location_permission)
        val locationButton = context.getString(R.string.done)

        val locationAction = BackgroundLocationAction(context, 9, launcher)
        val dialog = BottomSheetMessageFragment().apply {
            message = locationMsg
            title = locationTitle
            buttonText = locationButton
            secondaryButtonText = null
            iconRes = R.drawable.ic_location_background_24dp
            cancelable = false
            onButtonClick = locationAction
            onSecondaryButtonClick = null
            onClose = null
            style = BottomSheetStyle.None
        }

        // Dexter asks for the permission, and PermissionCallbackListener receives appContext, the
        // sheet and the activity.
        Dexter.withContext(context)
            .withPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            .withListener(PermissionCallbackListener(appContext, dialog, context, 1))
            .onSameThread()
            .check()
    }

    /**
     * Same as requestCameraPermission.
     */
    fun ensureCameraPermission(activity: BaseActivity, launcher: ActivityResultLauncher<Intent>?, handler: CameraPermissionHandler): Boolean =
        requestCameraPermission(activity, launcher, handler)

    /**
     * Follows the same pattern as the call-phone check. The handler goes to
     * PermissionCallbackListener with the camera sheet. The return value reflects only the state
     * before any prompt.
     */
    fun requestCameraPermission(activity: BaseActivity, launcher: ActivityResultLauncher<Intent>?, handler: CameraPermissionHandler): Boolean {
        cameraGranted = (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
        if (!cameraGranted) {
            val cameraTitle = activity.getString(R.string.grant_access_camera)
            val cameraMsg = activity.getString(R.string.dl_text_all_pick_from_camera)
            val cameraButton = activity.getString(R.string.done)

            val cameraAction = ComponentHolder(activity, 9, launcher)

            val cameraIcon = R.drawable.ic_baseline_camera_32
            val cameraBottomSheetStyle = BottomSheetStyle.None
            val cameraDialog = BottomSheetMessageFragment().apply {
                message = cameraMsg
                title = cameraTitle
                buttonText = cameraButton
                secondaryButtonText = null
                iconRes = cameraIcon
                cancelable = false
                onButtonClick = cameraAction
                onSecondaryButtonClick = null
                onClose = null
                style = cameraBottomSheetStyle
            }

            Dexter.withContext(activity)
                .withPermission(Manifest.permission.CAMERA)
                .withListener(PermissionCallbackListener(handler, cameraDialog, activity, 0))
                .onSameThread()
                .check()
        }

        return cameraGranted
    }
}
