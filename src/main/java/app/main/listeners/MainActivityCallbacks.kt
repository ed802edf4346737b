package app.main.listeners

import android.location.Location
import android.support.v4.media.session.b_2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.splashscreen.SplashScreen
import app.orders.BundleFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import eu.garlatra.picker.view.activities.main.MainActivity
import eu.garlatra.picker.view.activities.main.deviceRepository
import eu.garlatra.picker.view.activities.main.registerDevice

/**
 * The home screen's callbacks, chosen by kind: 0 the last known location, 1 and 4 the push token
 * (1 while binding the views, 4 on resume), 3 the chat screen's result, 5 the splash screen.
 */
class MainActivityCallbacks(@JvmField val activity: MainActivity, @JvmField val kind: Int) :
    OnSuccessListener<Location?>,
    OnCompleteListener<String>,
    ActivityResultCallback<ActivityResult>,
    SplashScreen.KeepOnScreenCondition {

    /** Kind 0: sends the last known position, when there is one. */
    override fun onSuccess(location: Location?) {
        if (location != null) {
            activity.latitude = location.latitude
            activity.longitude = location.longitude
            activity.sendLocationUpdate()
        }
    }

    /** Kinds 1 and 4: keeps a fetched push token, then registers the device. */
    override fun onComplete(task: Task<String>) {
        if (task.isSuccessful && task.result != null) {
            b_2.sharedPreferences.edit().putString("user_firebase_token", task.result).apply()
        }
        when (kind) {
            1 -> {
                val token = b_2.sharedPreferences.getString("user_firebase_token", null)
                if (token != null) {
                    activity.viewModel.deviceRepository.registerDevice(
                        token,
                        "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}",
                        ViewModelEventForwarder(activity.viewModel, 4)
                    )
                }
                // The picker's data is loaded with or without a push token.
                activity.viewModel.loadProducts()
            }
            else -> activity.sendDeviceInfo()
        }
    }

    /** Kind 3: back from the chat, the shown bundle is reloaded. */
    override fun onActivityResult(result: ActivityResult) {
        if (activity.currentFragment is BundleFragment) {
            activity.ordersFragment?.loadBundle()
        }
    }

    /** Kind 5: the splash screen stays until the first page is shown. */
    override fun shouldKeepOnScreen(): Boolean = activity.isFirstLaunch && activity.binding == null &&
        b_2.sharedPreferences.getString("pref_access_token", null) != null
}
