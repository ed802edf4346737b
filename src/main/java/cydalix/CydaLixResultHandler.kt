package cydalix

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.permission.PermissionManager
import eu.garlatra.data.net.MultiPartResponseListener
import eu.garlatra.data.net.compressImageToFile
import eu.garlatra.data.net.uploadReceiptImage
import eu.garlatra.domain.models.ReceiptImage
import eu.garlatra.picker.view.activities.orders.receipt.cydaLix.CydaLixActivity

/**
 * The bags screen's activity results. Kind 0: the camera returned, so the photo is uploaded;
 * kind 1: the settings screen for the camera permission returned.
 */
class CydaLixResultHandler(private val activity: CydaLixActivity, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val a = activity
        if (kind == 0) {
            // A cancelled capture leaves the screen as it is.
            val path = a.photoPath
            if (result.resultCode == Activity.RESULT_OK && path != null) {
                a.showLoading()
                val file = compressImageToFile(a, path)
                uploadReceiptImage(a.orderId, file, a.viewModel.apiClient, UploadListener(a.viewModel))
            }
        } else {
            if (result.resultCode == Activity.RESULT_OK) {
                a.launchCamera()
            } else if (!PermissionManager.cameraGranted) {
                a.launchCameraIfPermitted()
            }
        }
    }

    /** The uploaded photo, or a failure as a photo whose message is the error text. */
    class UploadListener(private val viewModel: CydaLixViewModel) : MultiPartResponseListener {
        override fun onError2(message: String?) {
            viewModel.receiptImage.postValue(ReceiptImage(message, null, null))
        }

        override fun onReceiptUploaded(receiptImage: ReceiptImage?) {
            viewModel.receiptImage.postValue(receiptImage)
        }
    }
}
