package actions

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.support.v4.media.session.b_2
import app.base.BaseActivity
import app.profile.ProfileFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import eu.garlatra.picker.view.activities.auth.signIn.SignInActivity
import json.JsonParser

/**
 * A callback run later on behalf of [target] (the shrinker merged many of them); [kind] says
 * which: 21 the profile's return from the banking details, 24 the sign-in screen's push token
 * request, 27 the base screen's activity result, 14 and 25 the scan screens' return from settings.
 */
class DeferredAction(@JvmField val kind: Int, @JvmField val target: Any?) :
    ActivityResultCallback<ActivityResult>, OnCompleteListener<String> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // Back from the banking details: the profile shows, and keeps, the details saved there.
            21 -> if (result.resultCode == Activity.RESULT_OK) {
                val fragment = target as ProfileFragment
                val user = fragment.user
                if (user != null) {
                    user.iban = result.data?.getStringExtra("iban")
                    user.bic = result.data?.getStringExtra("bic")
                    b_2.b.edit().putString("user_data", JsonParser().toJson(user)).apply()
                    fragment.user = user
                }
            }
            // Back from a screen the base activity started: location may have been turned on
            // there.
            27 -> (target as BaseActivity).checkLocationEnabled()
            // Back from the app settings on the delivery scan screen: with the camera now allowed,
            // the scanner starts.
            14 -> (target as app.delivery.ScanFragment).run {
                if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA)
                    == android.content.pm.PackageManager.PERMISSION_GRANTED
                ) {
                    startScanner()
                    updateOrderTitle()
                }
            }
            // Back from the app settings on the scan-to-pick screen: with the camera now allowed,
            // the scanner starts.
            25 -> (target as app.orderdetails2.OrderProductDetailsFragment).run {
                if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA)
                    == android.content.pm.PackageManager.PERMISSION_GRANTED
                ) {
                    setupScanner()
                }
            }
            else -> {}
        }
    }

    override fun onComplete(task: Task<String>) {
        when (kind) {
            24 -> {
                // A new token replaces the stored one; without one the stored token is sent.
                if (task.isSuccessful && task.result != null) {
                    b_2.b.edit().putString("user_firebase_token", task.result).apply()
                }
                (target as SignInActivity).sendDeviceParams()
            }
            else -> {}
        }
    }
}
