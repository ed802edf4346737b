package eu.garlatra.picker.location

import android.provider.Settings
import android.support.v4.media.session.b_2
import app.location.AuthErrorHandler
import app.remote2.sendLocationTask
import chat.ChatViewRef
import eu.garlatra.data.entities.UserCustomLocation
import eu.garlatra.domain.requestBodies.SendLocationRequestBody
import json.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Reports a new activity state (see DetectedActivitiesIntentService) with the last saved
 * location, off the main thread. Nothing is sent before a location was saved. The device ids are
 * those the location service sends; a 401 result goes to the service's AuthErrorHandler.
 */
fun ChatViewRef.sendUserActivity(state: String, service: DetectedActivitiesIntentService) {
    val location = JsonParser().fromJson(UserCustomLocation::class.java, b_2.b.getString("pref_user_location", null))
        ?: return
    val bundleId = b_2.b.getString("pref_ongoing_bundle_id", null)?.toLongOrNull()
    val body = SendLocationRequestBody(
        location.latitude,
        location.longitude,
        state.toInt(),
        b_2.b.getString("user_firebase_token", null),
        Settings.Secure.getString(service.contentResolver, "android_id"),
        bundleId
    )
    CoroutineScope(Dispatchers.IO).launch { sendLocationTask(this@sendUserActivity, body, AuthErrorHandler(service, 0)) }
}
