/*
 * Holds the shared state of one outgoing Twilio Voice call, with the steps that start and end it.
 * placeCall needs accessToken and callListener set beforehand, because it asserts both non-null.
 * It opens the connection, then starts and binds OutgoingCallService. endCall plays a disconnect
 * tone, disconnects the call, unbinds and stops the service and resets the stored call values.
 * fetchAccessToken requests a token whose response goes to AccessTokenCallbackHolder.
 * openVoiceActivity launches VoiceActivity only after the b_2.C check and the Bluetooth connect
 * permission both pass.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.media.session.b_2
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.base.BaseActivity
import app.call.AccessTokenCallbackHolder
import app.dialog.BottomSheetMessageFragment
import app.network.ApiService
import app.ui.BottomSheetStyle
import app.util.ActivityHolder
import app.location.ObjectWrapper
import com.karumi.dexter.Dexter
import com.twilio.audioswitch.AudioSwitch
import com.twilio.voice.Call
import com.twilio.voice.ConnectOptions
import com.twilio.voice.Voice
import eu.garlatra.picker.R
import eu.garlatra.picker.call.OutgoingCallService
import eu.garlatra.picker.view.activities.voiceCall.VoiceActivity
import okhttp3.OkHttpClient
import okhttp3.Request

object CallManager {

    /**
     * endCall resets this to false.
     */
    var callInProgress: Boolean = false
    var callListener: VoiceCallListener? = null
    /**
     * Set by placeCall and again by VoiceCallListener.onConnected. A non-null value is what makes
     * endCall run its tone and disconnect steps, and endCall sets it back to null.
     */
    var activeCall: Call? = null
    /**
     * Must be non-null before placeCall, which asserts it with !!.
     */
    var accessToken: String? = null
    /**
     * Asserted non-null by endCall whenever a call is active, and by routeToFirstAudioDevice.
     */
    var audioSwitch: AudioSwitch? = null
    var voiceActivityRef: ActivityHolder? = null
    /**
     * The connection bound in placeCall. It is kept so the next placeCall or endCall can unbind it
     * first.
     */
    private var serviceConnection: ServiceConnectionListener? = null

    fun placeCall(context: Context, phoneNumber: String) {
        // The callee is passed to Voice as the "to" connect parameter.
        val params: MutableMap<String, String> = java.util.HashMap()
        params["to"] = phoneNumber

        // Throws NullPointerException if accessToken or callListener is still null.
        activeCall = Voice.connect(
            context,
            ConnectOptions.Builder(accessToken!!)
                .params(params)
                .build(),
            callListener!!,
        )

        val intent = Intent(context, OutgoingCallService::class.java)
        context.startService(intent)
        // Any earlier binding is released before the new one, so this object keeps at most one
        // connection bound.
        serviceConnection?.let { context.applicationContext.unbindService(it) }
        val connection = ServiceConnectionListener(1)
        serviceConnection = connection
        // Binding and unbinding both go through the application context, which unbindService
        // requires to match. This keeps the binding out of the calling component's lifecycle.
        context.applicationContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * Same as endCall.
     */
    fun hangUp(context: Context) = endCall(context)

    fun endCall(context: Context) {
        // Only an active call gets the tone and disconnect. The service and stored values below
        // are reset in every case, so a second call only repeats the reset.
        if (activeCall != null) {
            // Audio routing stops before the tone plays and before the call is disconnected.
            audioSwitch!!.stop()
            if (CallSoundPlayer.instance == null) {
                CallSoundPlayer.instance = CallSoundPlayer(context)
            }
            // Release the current sounds, then recreate the player to play the disconnect tone
            val player = CallSoundPlayer.instance!!
            val soundPool = player.soundPool
            if (soundPool != null) {
                soundPool.unload(player.ringingSoundId)
                player.soundPool!!.unload(player.disconnectSoundId)
                player.soundPool!!.release()
                player.soundPool = null
            }
            CallSoundPlayer.instance = null
            CallSoundPlayer.instance = CallSoundPlayer(context)
            val newPlayer = CallSoundPlayer.instance!!
            // The tone plays once (priority 1, loop 0, rate 1.0) at the player's volume on both
            // channels, and only if the new player already reports loaded and not playing.
            if (newPlayer.loaded && !newPlayer.playing) {
                newPlayer.soundPool!!.play(newPlayer.disconnectSoundId, newPlayer.volume, newPlayer.volume, 1, 0, 1.0f)
                newPlayer.playing = false
            }
            // The call is disconnected only after the sound handling above.
            activeCall!!.disconnect()
            callInProgress = false
            activeCall = null
        }

        // Releases the binding made in placeCall before stopping the service it refers to.
        serviceConnection?.let { context.applicationContext.unbindService(it) }
        serviceConnection = null
        context.stopService(Intent(context, OutgoingCallService::class.java))

        // call_start_time is stored as the text "0" and call_consumer_name is cleared. Each uses
        // its own editor, applied asynchronously.
        b_2.b.edit().apply {
            putString("call_start_time", (0L).toString())
            apply()
        }
        b_2.b.edit().apply {
            putString("call_consumer_name", "")
            apply()
        }

    }
    /**
     * Selects the first available audio device and then ends the call. An empty device list throws
     * IndexOutOfBoundsException.
     */
    fun routeToFirstAudioDevice(context: Context){
        val availableAudioDevices = audioSwitch!!.availableAudioDevices
        audioSwitch!!.selectDevice(availableAudioDevices[0])
        CallManager.endCall(context)
    }

    /**
     * Uses the same endpoint and header as AccessTokenCallback, but the asynchronous response goes
     * to AccessTokenCallbackHolder together with resourceHolder.
     */
    fun fetchAccessToken(resourceHolder: ObjectWrapper?, context: Context, phoneNumber: String) {
        OkHttpClient().newCall(
            Request.Builder()
                .url("https://" + ApiService.baseUrl + "v7/Twilio/AccessToken")
                .addHeader("Authorization", "Bearer  " +
                        b_2.b.getString("pref_access_token", null))
                .build()
        ).enqueue(AccessTokenCallbackHolder(resourceHolder, context, phoneNumber))
    }

    fun openVoiceActivity(context: BaseActivity, launcher: ActivityResultLauncher<Intent>?, phoneNumber: String?, consumerName: String?) {
        // When b_2.C(context) is false, nothing is launched, and the bad-connection text and OK
        // label go to a_2.m0 instead.
        if (b_2.C(context)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                PermissionManager.bluetoothConnectGranted = if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.S) {
                    ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED
                } else {
                    true
                }

                // When Bluetooth connect is missing, Dexter asks for it. Its listener holds a
                // non-cancelable sheet whose button finishes the activity.
                if (!PermissionManager.bluetoothConnectGranted) {
                    val bluetoothTitle = context.getString(R.string.grant_access_bluetooth_connect)
                    val bluetoothMsg = context.getString(R.string.dl_text_bluetooth_connect_permission)
                    val bluetoothButton = context.getString(R.string.done)
                    val bluetoothStyle = BottomSheetStyle.None
                    val dialog = BottomSheetMessageFragment().apply {
                        message = bluetoothMsg
                        title = bluetoothTitle
                        buttonText = bluetoothButton
                        secondaryButtonText = null
                        iconRes = 2131231016
                        cancelable = false
                        onButtonClick = { context.run { finish() } }
                        onSecondaryButtonClick = null
                        onClose = null
                        style = bluetoothStyle
                    }

                    Dexter.withContext(context)
                        .withPermission(Manifest.permission.BLUETOOTH_CONNECT)
                        .withListener(StoragePermissionListener(dialog, context, 0))
                        .onSameThread()
                        .check()
                }
            }
            else {
                // Before Android 12, BLUETOOTH_CONNECT is not a runtime permission, so it counts
                // as granted.
                PermissionManager.bluetoothConnectGranted = true
            }

            // The launch happens only if the flag is true at this point. A request started just
            // above does not finish in time to set it.
            if (PermissionManager.bluetoothConnectGranted) {
                // A null launcher skips the launch. Either extra may be null.
                launcher?.launch(
                    Intent(context, VoiceActivity::class.java).apply {
                        putExtra("tag_consumer_phone", phoneNumber)
                        putExtra("tag_consumer_name", consumerName)
                    }
                )
            }
        } else
            io.sentry.config.a_2.m0(context, null, context.getString(R.string.msg_bad_internet_connection), context.getString(R.string.ok))
    }
}
