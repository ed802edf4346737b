package eu.garlatra.picker.call

import android.content.Context
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import binder.CallBinder
import dagger.hilt.android.AndroidEntryPoint
import eu.garlatra.picker.view.activities.voiceCall.VoiceActivity

/**
 * Foreground service for an ongoing call. Its notification opens VoiceActivity and offers a
 * hang-up action handled by VoiceCallReciver.
 */
@AndroidEntryPoint
class OutgoingCallService : LifecycleService() {
    val binder = CallBinder()

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel("Call", "Name", NotificationManager.IMPORTANCE_DEFAULT)
        manager.createNotificationChannel(channel)
        val builder = NotificationCompat.Builder(applicationContext, channel.id)
        val intent = Intent(this, VoiceActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val activity = PendingIntent.getActivity(baseContext, 1, intent, PendingIntent.FLAG_IMMUTABLE)
        val hangUpIntent = Intent(this, VoiceCallReciver::class.java)
        // Must match the action VoiceCallReciver checks, or the hang-up button does nothing.
        hangUpIntent.action = "ACTION_HANG_UP"
        val broadcast = PendingIntent.getBroadcast(this, 0, hangUpIntent, PendingIntent.FLAG_IMMUTABLE)
        builder.setSmallIcon(2131231032)
        builder.setLargeIcon(BitmapFactory.decodeResource(application.resources, 2131755008))
        builder.setContentTitle("Cartly")
        builder.setContentText("Active Call")
        builder.setContentIntent(activity)
        builder.addAction(2131231054, "Hang up", broadcast)
        val notification = builder.build()
        // VoiceCallReciver cancels this same notification id on hang-up. Change both together.
        startForeground(87871, notification, 4)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // Not restarted by the system if killed.
        return START_NOT_STICKY
    }
}
