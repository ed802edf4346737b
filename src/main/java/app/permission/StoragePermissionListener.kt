/*
 * Handles one Dexter permission result for two flows chosen by mode. On grant, 0 sets
 * PermissionManager.bluetoothConnectGranted and any other value sets callPhoneGranted, and nothing
 * else runs. In every mode a denial shows messageSheet on the activity's fragment manager, and a
 * rationale request continues the request.
 */
package app.permission

import app.base.BaseActivity
import app.dialogs.BottomSheetMessageDialog
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

class StoragePermissionListener(val messageSheet: BottomSheetMessageDialog, val activity: BaseActivity, val mode: Int) : PermissionListener {
    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        when (mode) {
            0 -> messageSheet.show(activity.supportFragmentManager, "BottomSheetMessageFragment")
            else -> messageSheet.show(activity.supportFragmentManager, "BottomSheetMessageFragment")
        }
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
        when (mode) {
            0 -> PermissionManager.bluetoothConnectGranted = true
            else -> PermissionManager.callPhoneGranted = true
        }
    }

    override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest, token: PermissionToken) {
        when (mode) {
            0 -> token.continuePermissionRequest()
            else -> token.continuePermissionRequest()
        }
    }
}
