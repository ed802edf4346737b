package eu.garlatra.picker.call

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import managers.VoiceCallManager

class VoiceCallReciver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "ACTION_HANG_UP" -> {
                context.stopService(Intent(context, OutgoingCallService::class.java))
                NotificationManagerCompat.from(context).cancel(87871)
                VoiceCallManager.hangUp(context)
            }
            "ACTION_OPEN_VOICE_CALL_PAGE" -> {
            }
        }
    }
}
