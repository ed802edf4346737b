/*
 * Handles activity results for the receipt screen, by type. Type 0 takes a finished photo,
 * compresses it and uploads it, first refreshing the access token if it has expired. Any other
 * type treats the result as a permission step and either launches the camera or requests capture
 * again. In both token paths the upload reports to a ReceiptUploadListener built on the view
 * model.
 */
package app.receipt.listeners

import app.permission.PermissionManager
import android.app.Activity
import android.support.v4.media.session.SessionStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import config.BuildConfig
import eu.garlatra.data.net.compressImageToFile
import eu.garlatra.data.net.uploadReceiptImage
import eu.garlatra.picker.view.activities.orders.receipt.standartReceipt.ReceiptActivity
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.TokenRefreshCallback
import eu.garlatra.picker.view.activities.main.refreshToken
import common.FileNames

class ReceiptResultListener(private val activity: ReceiptActivity, private val type: Int) : ActivityResultCallback<ActivityResult> {
	override fun onActivityResult(result: ActivityResult) {
		val a = activity
		if (type == 0) {
			if (result.resultCode == Activity.RESULT_OK) {
				// A photo result does nothing unless it came back RESULT_OK and a photo path is
				// set.
				if (a.currentPhotoPath != null) {
					a.showLoading()
					val viewModel = a.viewModel
					val orderId = a.orderId
					val file = compressImageToFile(a, a.imageUri)
					val sharedPrefs = SessionStore.sharedPreferences
					// The stored expiration is in seconds and defaults to "0", which counts as
					// expired. It is multiplied by 1000 to compare with the current time in
					// milliseconds, so 120 becomes 120000.
					val expirationDate = sharedPrefs.getString("pref_access_token_expiration_date", "0")?.toLong()
					val isTokenValid = expirationDate != null &&
						expirationDate * 1000 > ZonedDateTime.now().truncatedTo(ChronoUnit.SECONDS).toInstant().toEpochMilli()
					if (isTokenValid) {
						uploadReceiptImage(orderId, file, viewModel.context, ReceiptUploadListener(viewModel))
					} else {
						// Access token expired: refresh it, then upload
						val retryUpload = { uploadReceiptImage(orderId, file, viewModel.context, ReceiptUploadListener(viewModel)) }
						val identityUseCase = viewModel.identityUseCase
						val onTokenRefreshed = TokenRefreshCallback(identityUseCase, retryUpload)
						val url = FileNames.concat("https://" + BuildConfig.baseHost, "connect/token")
						val prefs = SessionStore.sharedPreferences
						val refreshToken = prefs.getString("pref_refresh_token", null)
						CoroutineScope(Dispatchers.IO).launch {
							identityUseCase.refreshToken(url, refreshToken) { onTokenRefreshed(it) }
						}
					}
				}
			} else {
				return
			}
		} else {
			if (result.resultCode == Activity.RESULT_OK) {
				a.launchCamera()
			} else {
				// After a denied result, capture is requested again only while camera permission
				// is still missing.
				if (!PermissionManager.cameraGranted) a.requestCapture()
			}
		}
	}
}
