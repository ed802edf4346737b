/*
 * Starts the app's push service on its own through Robolectric, with no screen open, and calls its
 * callbacks directly. A new token must register a device on the backend and also be kept in the
 * app's preferences and in the Intercom client. Of two incoming data messages, the plain one must
 * become the single posted notification, while the one addressed to intercom_sdk must be handed to
 * the Intercom client.
 */
package eu.garlatra.picker.push

import android.app.NotificationManager
import android.support.v4.media.session.b_2
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.firebase.MyFirebaseMessagingService
import io.intercom.android.sdk.push.IntercomPushClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The push service: a new device token, and pushes that arrive while no screen of the app is showing. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest : BackendTest() {

    private fun pushService() = Robolectric.setupService(MyFirebaseMessagingService::class.java)

    /**
     * Builds a data message carrying only the given key and value pairs.
     */
    private fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("picker").setData(mapOf(*data)).build()

    /**
     * Reads the notifications posted through the app's NotificationManager, as Robolectric's
     * shadow records them.
     */
    private fun notifications() =
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aNewTokenRegistersTheDeviceWithTheAppVersion() {
        // Signing in first lets the device registration pass the backend's access-token check.
        AppRunner.signInToHome(backend.email(), backend.password())

        pushService().onNewToken("push-token-7")

        val state = backend.state()
        // The device appears from a request served on another thread, so the wait reads the
        // account under the state's lock.
        assertTrue(AppRunner.waitFor { synchronized(state) { state.account.devices.any { it.DeviceID == "push-token-7" } } })
        val device = synchronized(state) { state.account.devices.single { it.DeviceID == "push-token-7" } }
        assertEquals(listOf("1", "1.0"), listOf(device.DeviceTypeID, device.AppVersion))
        assertEquals("push-token-7", b_2.sharedPreferences.getString("user_firebase_token", null))
        assertEquals("push-token-7", IntercomPushClient.token)
    }

    @Test
    fun aPushInTheBackgroundPostsItsNotificationAndIntercomsGoToIntercom() {
        val service = pushService()

        service.onMessageReceived(push("title" to "New bundle", "message" to "A bundle is waiting for you"))
        service.onMessageReceived(push("receiver" to "intercom_sdk", "body" to "A reply from support"))

        // single() shows that only the first message was posted, and the intercom_sdk one went to
        // the Intercom client instead.
        val posted = notifications().single()
        assertEquals("New bundle", posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("A bundle is waiting for you", posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // The notification's tap intent carries the message text under the key
        // notification_recived.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals("A bundle is waiting for you", opens.getStringExtra("notification_recived"))
        assertEquals("A reply from support", IntercomPushClient.pushes.single()["body"])
    }
}
