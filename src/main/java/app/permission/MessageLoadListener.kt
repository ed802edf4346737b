package app.permission

import app.chat.ChatItem
import app.chat.MessageDirection
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Message

/**
 * Receives a page of messages for [manager]'s chat. Kind 1 is a page of older messages: they go
 * above the ones shown, and the oldest of them is where the next page starts.
 */
class MessageLoadListener(private val manager: ChatManager, private val kind: Int) : CallbackListener<List<Message>> {
    override fun onSuccess(result: List<Message>) {
        if (kind != 1 || result.isEmpty()) return
        val items = result.map { ChatItem(it, it.dateCreated, MessageDirection.Received, it.body) }
        manager.messages.addAll(0, items)
        manager.oldestMessageIndex = result[0].messageIndex
    }
}
