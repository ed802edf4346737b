package w1

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

/**
 * A notification builder (moved here by the shrinker) whose fields are set directly: the small
 * icon and flags on notification, the title and text as properties. build() makes the
 * notification for the channel.
 */
class NotificationBuilder(context: Context, channelId: String) {
    private val builder = NotificationCompat.Builder(context, channelId)

    val notification = Notification()
    var contentTitle: CharSequence? = null
    var contentText: CharSequence? = null

    fun setLargeIcon(icon: Bitmap?) {
        builder.setLargeIcon(icon)
    }

    fun setFlag(flag: Int, on: Boolean) {
        notification.flags = if (on) notification.flags or flag else notification.flags and flag.inv()
    }

    fun addAction(icon: Int, title: CharSequence, intent: PendingIntent?) {
        builder.addAction(icon, title, intent)
    }

    fun build(): Notification {
        builder.setSmallIcon(notification.icon)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setOngoing(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val built = builder.build()
        built.flags = built.flags or notification.flags
        return built
    }

    companion object {
        /** Texts longer than 5120 characters are cut, as notifications allow. */
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > 5120) text.subSequence(0, 5120) else text
    }
}
