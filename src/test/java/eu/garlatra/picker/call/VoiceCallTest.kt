/*
 * Exercises an outgoing voice call started from an order's screen. setUp switches the call feature
 * on for the user and grants the audio permissions. It also fakes a device with internet, audio
 * output, telephony and a built-in speaker, and makes bindService for OutgoingCallService return a
 * CallServiceBinder. callFromTheOrder signs in, opens order 3001, moves to the second tab and
 * presses call. The first test follows the call through the audio mode, the backend's call record,
 * mute and speaker, and a hang-up sent from the service's foreground notification. The second test
 * removes the network and expects a dialog instead of a call screen.
 */
package eu.garlatra.picker.call

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import app.call.CallServiceBinder
import app.permission.CallManager
import eu.garlatra.picker.AppRunner
import eu.garlatra.picker.BackendTest
import eu.garlatra.picker.R
import eu.garlatra.picker.order.OrderScreens
import eu.garlatra.picker.view.activities.orders.order.OrderActivity
import eu.garlatra.picker.view.activities.voiceCall.VoiceActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.AudioDeviceInfoBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A call to the customer through the app's own call screen (the user's TwilioIsActive). */
@RunWith(RobolectricTestRunner::class)
class VoiceCallTest : BackendTest() {
    /**
     * Getters, so each use reads the current application and its connectivity service.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val connectivity get() = app.getSystemService(ConnectivityManager::class.java)

    @Before
    fun deviceWithNetworkAndSpeaker() {
        // Written while holding the state object's lock, as are the other state reads in this
        // file.
        synchronized(backend.state()) { backend.state().account.user.TwilioIsActive = true }
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT)
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT, true)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true)
        val audio = app.getSystemService(AudioManager::class.java)
        // A built-in speaker is the only output device the audio manager reports.
        shadowOf(audio).setOutputDevices(listOf(AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build()))
        // The system hands the call service's binder to the connection that binds it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, OutgoingCallService::class.java),
            ComponentName(app, OutgoingCallService::class.java), CallServiceBinder())
    }

    private fun callFromTheOrder(network: Boolean = true): OrderActivity {
        val order = OrderScreens.signInAndOpenOrder(backend, 3001)
        // The network is removed only after sign-in and opening the order, so those steps still
        // reach the backend.
        if (!network) shadowOf(connectivity).setActiveNetworkInfo(null)
        // Index 1 selects the second bottom tab, where the call button is.
        order.clickBottomNavItem(1)
        order.findViewById<View>(R.id.call_button).performClick()
        return order
    }

    @Test
    fun aCallConnectsMutesTurnsOnTheSpeakerAndHangsUpFromItsNotification() {
        val order = callFromTheOrder()
        val screen = OrderScreens.follow<VoiceActivity>(order)
        val audio = app.getSystemService(AudioManager::class.java)

        // The audio manager must enter MODE_IN_COMMUNICATION during the call and leave it after
        // hang-up.
        assertTrue(AppRunner.waitFor { audio.mode == AudioManager.MODE_IN_COMMUNICATION })
        assertTrue(AppRunner.visibleTexts(screen).contains(screen.consumerName!!))
        assertEquals(View.VISIBLE, screen.callTimer!!.visibility)
        assertTrue(AppRunner.waitFor { synchronized(backend.state()) { backend.state().account.calls.size == 1 } })
        val call = synchronized(backend.state()) { backend.state().account.calls.single() }
        // The backend's single call record must carry order 3001, CallFrom 3 and TypeID 2;
        // comparing them as one list shows all three on failure.
        assertEquals(listOf(3001L, 3L, 2L), listOf(call.OrderID, call.CallFrom.toLong(), call.TypeID.toLong()))

        screen.muteOption!!.performClick()
        assertTrue(CallManager.activeCall!!.isMuted)
        screen.speakerOption!!.performClick()
        assertTrue(CallManager.callInProgress)

        // Walks the started-service intents to the OutgoingCallService one; first throws if none
        // was started.
        val started = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == OutgoingCallService::class.java.name }
        // Building the service from that intent lets the test read the notification it put in the
        // foreground.
        val service = Robolectric.buildService(OutgoingCallService::class.java, started).create().get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Hang up", notification.actions.single().title.toString())
        // The notification's only action is titled Hang up; sending its PendingIntent ends the
        // call as a tap on it would.
        notification.actions.single().actionIntent.send()
        AppRunner.idle()

        assertTrue(AppRunner.waitFor { screen.isFinishing })
        assertEquals(null, CallManager.activeCall)
        assertFalse(audio.mode == AudioManager.MODE_IN_COMMUNICATION)
        // Every stopped-service intent is drained, and the call service must be among them.
        val stopped = generateSequence { shadowOf(app).nextStoppedService }.map { it.component?.className }.toList()
        assertTrue(OutgoingCallService::class.java.name in stopped)
    }

    @Test
    fun withoutANetworkTheCallSaysSoAndNoCallScreenOpens() {
        val order = callFromTheOrder(network = false)
        // With no active network, following the click must bring up a dialog with the
        // bad-connection message, and no VoiceActivity may be created.
        AppRunner.follow(order)

        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(order.getString(R.string.msg_bad_internet_connection), message)
        assertTrue(OrderScreens.created.none { it is VoiceActivity })
    }
}
