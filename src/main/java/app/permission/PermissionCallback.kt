/*
 * Chains runtime permission requests through Dexter, with mode choosing which step this listener
 * stands for. Mode 0 records that notifications were granted and then asks for activity
 * recognition. Any other mode records that activity recognition was granted, starts the
 * activity-detection service and then asks for background location. Each mode shows the same
 * dialog on denial and lets the request continue when a rationale would be shown.
 */
package app.permission

import android.content.Context
import android.content.Intent
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import eu.garlatra.picker.location.BackgroundDetectedActivitiesService
import app.base.BaseActivity
import app.ui.support.BottomSheetMessageDialog
import androidx.activity.result.ActivityResultLauncher

class PermissionCallback(
    val activity: BaseActivity,
    val context: Context,
    val callback: ActivityResultLauncher<Intent>,
    val dialog: BottomSheetMessageDialog,
    val mode: Int
) : PermissionListener {

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        when (mode) {
            0 -> {
                PermissionManager.notificationsGranted = true

                PermissionManager.requestActivityRecognition(activity, context, callback)
            }

            else -> {
                PermissionManager.activityRecognitionGranted = true

                // The service starts as soon as recognition is granted, before the background
                // location answer is known.
                activity.startService(
                    Intent(
                        activity,
                        BackgroundDetectedActivitiesService::class.java
                    )
                )

                PermissionManager.requestBackgroundLocation(activity, context, callback)
            }
        }
    }

    override fun onPermissionDenied(response: com.karumi.dexter.listener.PermissionDeniedResponse) {
        when (mode) {
            0 -> {
                dialog.show(activity.supportFragmentManager, "BottomSheetMessageFragment")
            }

            else -> {
                dialog.show(activity.supportFragmentManager, "BottomSheetMessageFragment")
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permission: PermissionRequest,
        token: PermissionToken,
    ) {
        when (mode) {
            0 -> {
                // Continuing without a rationale lets Dexter show the system prompt straight away.
                token.continuePermissionRequest()
            }

            else -> {
                token.continuePermissionRequest()
            }
        }
    }
}
