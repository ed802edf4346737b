package app.permission

import android.support.v4.media.session.b_2
import app.chat.ChatItem
import app.chat.MessageDirection
import app.json.JsonParser
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Message
import com.twilio.util.ErrorInfo
import eu.garlatra.domain.models.User

/**
 * Receives a page of messages for [manager]'s chat. Kind 0 is the latest page: it replaces the
 * rows shown. Kind 1 is a page of older messages: they go above the ones shown. The oldest of a
 * page is where the next older page starts. The picker's own messages are Sent, others' Received.
 */
class MessageLoadListener(private val manager: ChatManager, private val kind: Int) : CallbackListener<List<Message>> {
    override fun onSuccess(result: List<Message>) {
        val me = JsonParser().fromJson(User::class.java, b_2.b.getString("user_data", null))?.id.toString()
        val items = result.map {
            ChatItem(it, it.dateCreated, if (it.author == me) MessageDirection.Sent else MessageDirection.Received, it.body)
        }
        if (kind == 0) manager.messages.clear()
        manager.messages.addAll(0, items)
        if (result.isNotEmpty()) manager.oldestMessageIndex = result[0].messageIndex
        manager.onMessagesChanged?.invoke(if (kind == 0) 2 else 4)
    }

    override fun onError(errorInfo: ErrorInfo) {
        if (kind == 0) manager.retryLatestMessages()
    }
}
