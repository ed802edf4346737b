/*
 * Reacts to the outcome of one Dexter permission request, with mode choosing the flow. On grant,
 * mode 0 records camera access and calls proceed on target. Mode 1 records background location and
 * starts location tracking with target as the Context. Any other value records location permission
 * and calls handleClick on target. In every mode, a denial shows messageSheet and a rationale
 * request simply continues the request.
 */
package app.permission

import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import android.content.Context
import app.base.BaseActivity
import app.dialogs.BottomSheetMessageDialog
import app.main.listeners.PickerCallbacks
import eu.garlatra.picker.view.activities.voiceCall.VoiceActivity

/**
 * target must match the mode: a PendingPermissionAction for 0, a Context for 1 and PickerCallbacks
 * otherwise, or the cast on grant throws ClassCastException. For modes other than 0 and 1,
 * activity must also be a VoiceActivity when the request is denied.
 */
class PermissionCallbackListener(val target: Any, val messageSheet: BottomSheetMessageDialog, val activity: BaseActivity, val mode: Int) : PermissionListener {
    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        when (mode) {
            0 -> messageSheet.show(activity.supportFragmentManager, "BottomSheetMessageFragment")
            1 -> messageSheet.show(activity.supportFragmentManager, "BottomSheetMessageFragment")
            else -> messageSheet.show((activity as VoiceActivity).supportFragmentManager, "BottomSheetMessageFragment")
        }
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        when (mode) {
            // The PermissionManager flag is set before the follow-up call, so that call already
            // sees the permission as granted.
            0 -> {
                PermissionManager.cameraGranted = true
                (target as PendingPermissionAction).proceed()
            }
            1 -> {
                PermissionManager.backgroundLocationGranted = true
                PermissionManager.startLocationTracking(target as Context)
            }
            else -> {
                PermissionManager.locationPermissionGranted = true
                (target as PickerCallbacks).handleClick()
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
        when (mode) {
            0 -> token.continuePermissionRequest()
            1 -> token.continuePermissionRequest()
            else -> token.continuePermissionRequest()
        }
    }
}
