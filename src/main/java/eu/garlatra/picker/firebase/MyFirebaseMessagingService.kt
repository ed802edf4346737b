package eu.garlatra.picker.firebase

import android.content.Context
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.support.v4.media.session.b_2
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.twilio.conversations.ConversationsClient
import dagger.hilt.android.AndroidEntryPoint
import eu.garlatra.picker.ShopperApplication
import eu.garlatra.picker.view.activities.main.MainActivity
import events.NotificationEvent
import io.intercom.android.sdk.push.IntercomPushClient
import managers.ConversationsManager
import app.di.factory.ActivityComponentImpl
import app.di.factory.pickerDeviceRequestsProvider
import app.remote.PickerDeviceRequests
import managers.ServiceComponentManager
import messaging.DeviceType
import org.greenrobot.eventbus.EventBus
import usecase.RegisterDeviceUseCase
import java.security.SecureRandom
import javax.inject.Inject

@AndroidEntryPoint
class MyFirebaseMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var registerDeviceUseCase: RegisterDeviceUseCase
    val intercomPushClient = IntercomPushClient()

    override fun onCreate() {
        // Member injection: the use case over the DI graph's device requests, as the location
        // services take theirs.
        val component = ServiceComponentManager(this).generatedComponent() as ActivityComponentImpl
        registerDeviceUseCase = RegisterDeviceUseCase(
            application, component.component.pickerDeviceRequestsProvider.get() as PickerDeviceRequests
        )
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data["twi_body"] != null) {
            // Chat messages are not shown while the chat screen is open on an unlocked device
            if (ShopperApplication.isChatActivityOpen) {
                // Defaults to locked, so if the keyguard lookup throws, the notification is still
                // shown.
                var isLocked = true
                try {
                    isLocked = (baseContext.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).isKeyguardLocked
                } catch (e: Exception) {
                }
                if (!isLocked && ShopperApplication.isAppInForeground) {
                    return
                }
            }
            var body = remoteMessage.data["twi_body"]!!
            // Messages starting with "System:" never produce a notification.
            if (!body.startsWith("System:")) {
                // A blank or whitespace-only body, such as a media-only message, is shown as a
                // photo label instead.
                if (TextUtils.isEmpty(body.trim())) {
                    body = " \ud83d\udcf7 Photo"
                }
                val intent = Intent(this, MainActivity::class.java)
                val author = remoteMessage.data["author"]
                val conversationSid = remoteMessage.data["conversation_sid"]
                intent.putExtra("message", body)
                intent.putExtra("author", author)
                intent.putExtra("conversation_sid", conversationSid)
                intent.action = "android.intent.action.MAIN"
                intent.addCategory("android.intent.category.LAUNCHER")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                val activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = NotificationChannel("messageFrom", "Messages", NotificationManager.IMPORTANCE_HIGH)
                manager.createNotificationChannel(channel)
                val builder = NotificationCompat.Builder(applicationContext, channel.id)
                val defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                builder.setSmallIcon(2131231110)
                builder.setContentTitle("Message from $author")
                builder.setLargeIcon(BitmapFactory.decodeResource(application.resources, 2131755008))
                builder.setContentText(body)
                builder.setSound(defaultUri)
                builder.setContentIntent(activity)
                builder.setAutoCancel(true)
                builder.priority = 2
                // A fixed id makes each chat message replace the previous chat notification
                // instead of stacking.
                manager.notify(6577, builder.build())
            }
        } else if (remoteMessage.data.containsKey("receiver")
            && remoteMessage.data["receiver"].equals("intercom_sdk", false)
        ) {
            intercomPushClient.handlePush(application, remoteMessage.data)
        } else {
            // A missing "message" becomes an empty string. A missing "refresh" is false, and
            // toBoolean is true only for "true" in any case.
            val message = if (remoteMessage.data.containsKey("message")) {
                remoteMessage.data["message"].toString()
            } else {
                ""
            }
            val refresh = if (remoteMessage.data.containsKey("refresh")) {
                remoteMessage.data["refresh"]!!.toBoolean()
            } else {
                false
            }
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("notification_recived", message)
            // In the foreground, no system notification is posted. onMessageEvent shows the
            // message as a dialog instead.
            if (ShopperApplication.isAppInForeground) {
                EventBus.getDefault().post(NotificationEvent(refresh, message, false))
            } else {
                if (refresh) {
                    // In the background, a refresh is still broadcast so subscribers can reload,
                    // alongside the notification.
                    EventBus.getDefault().post(NotificationEvent(true, message, false))
                }
                val activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                val defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val channel = NotificationChannel("buymiepicker", "Cartly", NotificationManager.IMPORTANCE_HIGH)
                channel.lockscreenVisibility = 1
                manager.createNotificationChannel(channel)
                val builder = NotificationCompat.Builder(applicationContext, channel.id)
                builder.priority = 2
                val title = if (remoteMessage.data.containsKey("title")) {
                    remoteMessage.data["title"].toString()
                } else {
                    "Cartly"
                }
                builder.setSmallIcon(2131231109)
                builder.setContentTitle(title)
                builder.setContentText(message)
                val style = NotificationCompat.BigTextStyle()
                style.bigText(message)
                builder.setStyle(style)
                builder.setAutoCancel(true)
                builder.setSound(defaultUri)
                builder.setContentIntent(activity)
                builder.priority = 2
                // A random id lets these notifications stack rather than replace one another.
                manager.notify(SecureRandom().nextInt(), builder.build())
                try {
                    if (remoteMessage.data.containsKey("vibrate")
                        && remoteMessage.data["vibrate"].toString().toBoolean()
                    ) {
                        // VibratorManager is used from API 31; older versions get the Vibrator
                        // service directly.
                        vibrator = if (Build.VERSION.SDK_INT >= 31) {
                            (getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
                        } else {
                            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        }
                        isVibrating = true
                        // Two 15 s pulses, with the second started after 14.5 s, give about 30 s
                        // in total. The sleep blocks this handler for that wait.
                        val duration: Long = 15000
                        vibrator!!.vibrate(VibrationEffect.createOneShot(duration, -1))
                        try {
                            Thread.sleep(14500L)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        // Vibrate a second time unless stopped in the meantime
                        if (isVibrating) {
                            vibrator!!.vibrate(VibrationEffect.createOneShot(duration, -1))
                        }
                        // Cleared after the pattern so a later push starts fresh.
                        isVibrating = false
                    }
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * A new token is sent to Intercom, stored under "user_firebase_token", registered with the
     * backend as "<manufacturer> <model>", and given to the conversations client when one exists.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val deviceName = "${Build.MANUFACTURER} ${Build.MODEL}"
        intercomPushClient.sendTokenToIntercom(application, token)
        val editor = b_2.b.edit()
        editor.putString("user_firebase_token", token)
        editor.apply()
        registerDeviceUseCase.execute(token, deviceName, DeviceType.ANDROID)
        intercomPushClient.sendTokenToIntercom(application, token)
        ConversationsManager.conversationsClient?.registerFCMToken(ConversationsClient.FCMToken(token)) {
        }
    }

    companion object {
        /**
         * Shared state: clearing isVibrating during the 14.5 s wait skips the second pulse.
         */
        var isVibrating = false
        var isActive by this::isVibrating
        var vibrator: Vibrator? = null
    }
}
