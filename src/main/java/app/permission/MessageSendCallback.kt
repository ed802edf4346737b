package app.permission

import app.chat.ChatItem
import app.chat.MessageDirection
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Message

/** Adds a sent message to the chat list once Twilio accepted it. */
class MessageSendCallback(val manager: ChatManager) : CallbackListener<Message> {
    override fun onSuccess(result: Message) {
        manager.messages.add(ChatItem(result, null, MessageDirection.Sent, result.body))
        manager.onMessagesChanged?.invoke(0)
        manager.onMessagesChanged?.invoke(1)
    }
}
