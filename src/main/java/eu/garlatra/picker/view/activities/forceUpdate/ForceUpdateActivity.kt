/*
 * Shows a screen the user cannot leave with Back and starts an immediate in-app update through the
 * Play Core update manager when one is available. The manager is created in onCreate, and its
 * update info arrives later in a success listener, which decides whether to launch the update
 * flow.
 */
package eu.garlatra.picker.view.activities.forceUpdate

import bindings.ActivityBinding

import app.base.BaseActivity

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Z_2

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForceUpdateActivity : BaseActivity() {

    var binding: ActivityBinding? = null
    private var updateManager: AppUpdateManager? = null

    /** The update manager; reading it before onCreate sets it throws. */
    val mUpdateManager: AppUpdateManager get() = updateManager!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        // The result callback is empty, so anything this launcher returns is ignored.
        registerForActivityResult(Z_2(3)) { }

        // An enabled callback with an empty body consumes every Back press, so the activity is
        // never finished by Back.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })

        binding?.toolbar?.binding?.backImage?.visibility = View.INVISIBLE
        updateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = updateManager!!.appUpdateInfo
        // This runs asynchronously after onCreate returns. If no update is available, or an
        // immediate update is not allowed, nothing happens and the screen stays as it is.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                // The returned task is not observed, so how the flow ends is not handled here.
                updateManager!!.startUpdateFlow(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build())
            }
        }
    }
}
