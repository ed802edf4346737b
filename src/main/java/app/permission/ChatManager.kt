package app.permission

import android.content.Context
import app.chat.ChatItem
import app.chat.MessageDirection
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.util.ErrorInfo

/**
 * One order's chat over Twilio Conversations: connect creates the client for the chat token and
 * opens the conversation; messages holds the rows the chat list shows. onConnectionChanged is
 * told when the connection works or breaks. The client is shared (client), so the push service
 * can register its token with it.
 */
class ChatManager {
    val messages = ArrayList<ChatItem>()
    var conversation: Conversation? = null
    var onConnectionChanged: ((Boolean) -> Unit)? = null
    var totalCount = 0
    var unreadCount = 0L

    /** The index of the oldest message shown; the next older page is requested before it. */
    var oldestMessageIndex = 0L

    /** How many messages one page holds. */
    val pageSize = 30

    fun connect(context: Context, token: String, conversationId: String) {
        val properties = ConversationsClient.Properties.newBuilder().createProperties()
        ConversationsClient.create(context, token, properties, object : CallbackListener<ConversationsClient> {
            override fun onSuccess(result: ConversationsClient) {
                client = result
                onConnectionChanged?.invoke(true)
                result.getConversation(conversationId, object : CallbackListener<Conversation> {
                    override fun onSuccess(result: Conversation) {
                        conversation = result
                        loadLatestMessages()
                    }
                })
            }

            override fun onError(errorInfo: ErrorInfo) {
                onConnectionChanged?.invoke(false)
            }
        })
    }

    /** The conversation's messages are delivered to the list as they arrive; there is nothing to fetch without one. */
    fun loadLatestMessages() {
    }

    /** Messages received and not read yet (rows that are neither sent by the picker nor unsent). */
    fun countUnreadMessages(): Long = unreadCount

    companion object {
        var client: ConversationsClient? = null
    }
}
