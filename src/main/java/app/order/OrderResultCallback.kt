/*
 * Handles results of activities launched from OrderDetailsFragment m. Kind 0 branches on the
 * result code. RESULT_OK uploads the taken photo, 981 closes the host activity, 1011 acts on the
 * returned extras, and any other code is ignored. The upload goes straight out while the stored
 * access token is still valid. Otherwise it is deferred behind a token refresh, which runs on
 * Dispatchers.IO with a ReceiptUploadAction to carry on. Any other kind retakes the photo or
 * continues with it, depending on the result.
 */
package app.order

import app.permission.AmplitudeEvents
import app.permission.AnalyticsEvent
import analytics.AppFlags
import analytics.OrderAction
import android.content.Intent
import android.support.v4.media.session.b_2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import auth.TokenRefreshHandler
import config.ApiConfig
import eu.garlatra.data.net.compressImageToFile as createCompressedTempFile
import eu.garlatra.data.net.uploadReceiptImage
import eu.garlatra.picker.view.activities.main.refreshToken
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity
import handlers.UploadResultCallback
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.TokenResultHandler

class OrderResultCallback(val m: OrderDetailsFragment, val kind: Int) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val resultCode = result.resultCode
                // -1 is Activity.RESULT_OK: from the camera it means a photo was taken and its upload follows.
                if (resultCode != -1) {
                    if (resultCode != 981) {
                        if (resultCode == 1011) {
                            val intent = result.data
                            // Without tag_adjustment nothing happens, even if other tags are
                            // present. The adjustment is stored before any next step runs.
                            if (intent != null && intent.hasExtra("tag_adjustment")) {
                                m.mActivity.currentOrder.adjustment =
                                    intent.getDoubleExtra("tag_adjustment", 0.0)
                                // The tags are tested in order, so an order id without receipt
                                // wins over deliver, and deliver wins over refresh. If the extra
                                // exists but is not a long, getLongExtra yields -1.
                                if (intent.hasExtra("tag_order_id_without_receipt")) {
                                    val orderId = intent.getLongExtra("tag_order_id_without_receipt", -1L)
                                    m.mActivity.selectOrder(orderId)
                                } else if (intent.hasExtra("tag_deliver")) {
                                    val activity = m.mActivity
                                    // The DELIVER event is tracked only while
                                    // receiptBarcodeUploaded is null. The delivery screen opens in
                                    // either case.
                                    if (activity.currentOrder.receiptBarcodeUploaded == null) {
                                        AmplitudeEvents.analytics.prepare()
                                        val action = OrderAction.DELIVER
                                        AnalyticsEvent.CUSTOMER_INFO
                                        AmplitudeEvents.trackOrderActions(
                                            action, null, activity.findAmplitudeDetails()
                                        )
                                    }
                                    // Ids are narrowed with toInt because putIntegerArrayListExtra
                                    // takes an Integer list.
                                    val intArrayList = ArrayList<Int>()
                                    for (order in activity.orders) {
                                        intArrayList.add(order.orderID.toInt())
                                    }
                                    val intent2 = Intent(activity, DeliveryActivity::class.java)
                                    intent2.putExtra("tag_bundle_id", activity.bundleId)
                                    intent2.putExtra("tag_order_id_for_scan_receipt", activity.orderId)
                                    intent2.putIntegerArrayListExtra("tag_order_ids", intArrayList)
                                    val activityResultLauncher = activity.activityLauncher
                                    // When activityLauncher is null, the delivery screen is simply
                                    // not opened.
                                    activityResultLauncher?.launch(intent2)
                                } else if (intent.hasExtra("tag_need_to_refresh")) {
                                    m.mActivity.finishWithResult()
                                }
                            }
                        }
                    } else {
                        m.mActivity.finishWithResult()
                    }
                } else {
                    val photoPath = m.photoPath
                    // The barcode-card screen shares this launcher and returns no photo: only a
                    // photo's upload shows the loading indicator that its callback hides.
                    if (photoPath != null) {
                        m.mActivity.showLoading()
                        val viewModel = m.viewModelLazy.value as OrderDetailsViewModel
                        val orderID = m.mActivity.currentOrder.orderID
                        // The photo is compressed before the token check, so both upload paths
                        // send the same file.
                        val file = createCompressedTempFile(m.mActivity, photoPath)
                        // A missing value defaults to "0", which counts as expired and leads to a
                        // refresh. A non-numeric value makes toLong throw.
                        val expiration = b_2.b.getString("pref_access_token_expiration_date", "0")
                        val expirationSeconds: Long? = if (expiration != null) expiration.toLong() else null
                        // The stored expiration is in seconds; a valid token allows uploading right away
                        if (expirationSeconds != null && expirationSeconds * 1000 > ZonedDateTime.now()
                                .truncatedTo(ChronoUnit.SECONDS).toInstant().toEpochMilli()
                        ) {
                            val uploadCallback = UploadResultCallback(viewModel)
                            uploadReceiptImage(orderID, file, viewModel.apiClient, uploadCallback)
                        } else {
                            // ReceiptUploadAction kind 0 keeps the order id and file so that
                            // TokenRefreshHandler can go on with them. TokenResultHandler kind 1
                            // wraps that handler as the callback given to refreshToken.
                            val retryUpload = ReceiptUploadAction(viewModel, orderID, file, 0)
                            val identityUseCase = viewModel.identityUseCase
                            val tokenRefreshHandler = TokenRefreshHandler(identityUseCase, retryUpload)
                            // The host is joined directly to "connect/token", so ApiConfig.host
                            // must end with a slash for a valid path.
                            val tokenUrl = "https://" + ApiConfig.host + "connect/token"
                            // The refresh token is passed on as read, even when none is stored and
                            // it is null.
                            val refreshToken = b_2.b.getString("pref_refresh_token", null)
                            val tokenCallback = TokenResultHandler(tokenRefreshHandler, 1)
                            // The refresh runs in a new scope on Dispatchers.IO, so
                            // onActivityResult returns before any upload starts.
                            CoroutineScope(Dispatchers.IO).launch {
                                identityUseCase.refreshToken(tokenUrl, refreshToken, tokenCallback)
                            }
                        }
                    }
                }
            }
            else -> {
                // RESULT_OK continues with the photo. Any other result reopens the camera flow,
                // unless AppFlags.photoRetryDisabled is set.
                if (result.resultCode == -1) {
                    m.continueWithPhoto()
                } else if (!AppFlags.photoRetryDisabled) {
                    m.takePhotoWithPermission()
                }
            }
        }
    }
}
