package app.main.listeners

import android.content.Intent
import androidx.lifecycle.Observer
import app.base.BaseActivity
import app.model.resource.Resource
import app.permission.AmplitudeEvents
import app.permission.ChatManager
import app.permission.TokenUpdateListener
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.models.Status
import eu.garlatra.picker.view.activities.forceUpdate.ForceUpdateActivity
import eu.garlatra.picker.view.activities.main.MainActivity
import java.net.HttpURLConnection

/**
 * Reacts to the home view model's results, chosen by kind: 3 the token refresh, 0 the device
 * registration, 4 the device info update, 5 the app version check, 1 the location update, 2 the
 * chat access token.
 */
class MainActivityObserver(@JvmField val activity: MainActivity, @JvmField val kind: Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        val result = value as Resource<*>
        when (kind) {
            3 -> {
                if (result.status == Status.SUCCESS) {
                    // The session is valid again: the same steps as a launch from sign-in.
                    BaseActivity.registerIntercomUser()
                    AmplitudeEvents.identifyUser()
                    activity.bindViews()
                } else {
                    activity.logout()
                }
            }
            0, 4, 5 -> {
                // The backend asks for a newer app version in its reply.
                val response = result.data as? Response
                if (result.status == Status.SUCCESS && response?.forceUpdate == true) {
                    activity.startActivity(Intent(activity, ForceUpdateActivity::class.java))
                    activity.finish()
                }
            }
            1 -> {
                // Location updates are sent often, so only an expired session is reported.
                if (result.status == Status.ERROR && result.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    activity.handleError(result.code, result.message)
                }
            }
            2 -> {
                // A fresh chat token goes to the chat client, if a chat has created one.
                val token = result.data as? String
                if (result.status == Status.SUCCESS && token != null) {
                    ChatManager.client?.updateToken(token, TokenUpdateListener())
                }
            }
            else -> {}
        }
    }
}
