package app.permission

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.chat.ChatItem
import app.chat.MessageDirection
import app.dispatch.RunnableTask
import com.twilio.conversations.CallbackListener
import com.twilio.conversations.Conversation
import com.twilio.conversations.ConversationsClient
import com.twilio.util.ErrorInfo

/**
 * One order's chat over Twilio Conversations: connect creates the client for the chat token and
 * opens the conversation; messages holds the rows the chat list shows. onConnectionChanged is
 * told when the connection works or breaks, onMessagesChanged which of the chat page's
 * DeferredTask kinds follows a change of messages (2 the latest page, 4 an older page, 0 a
 * message added, 1 the picker's message sent). The client is shared (client), so the push service
 * can register its token with it.
 */
class ChatManager {
    val messages = ArrayList<ChatItem>()
    var conversation: Conversation? = null
    var onConnectionChanged: ((Boolean) -> Unit)? = null
    var onMessagesChanged: ((Int) -> Unit)? = null
    var totalCount = 0

    /** The index of the oldest message shown; the next older page is requested before it. */
    var oldestMessageIndex = 0L

    /** How many messages one page holds. */
    val pageSize = 30

    fun connect(context: Context, token: String, conversationId: String) {
        val properties = ConversationsClient.Properties.newBuilder().createProperties()
        ConversationsClient.create(context, token, properties, object : CallbackListener<ConversationsClient> {
            override fun onSuccess(result: ConversationsClient) {
                client = result
                connected = result
                onConnectionChanged?.invoke(true)
                result.getConversation(conversationId, object : CallbackListener<Conversation> {
                    override fun onSuccess(result: Conversation) {
                        conversation = result
                        loadLatestMessages()
                    }

                    override fun onError(errorInfo: ErrorInfo) {
                        onConnectionChanged?.invoke(false)
                    }
                })
            }

            override fun onError(errorInfo: ErrorInfo) {
                onConnectionChanged?.invoke(false)
            }
        })
    }

    /** The client this chat connected, until [disconnect]. */
    private var connected: ConversationsClient? = null

    /** Drops the chat page's callbacks and shuts down the client this chat connected. */
    fun disconnect() {
        onConnectionChanged = null
        onMessagesChanged = null
        connected?.shutdown()
        if (client === connected) client = null
        connected = null
    }

    /** Loads the latest page of the conversation; a failed load is tried again (RunnableTask 16, at most five times). */
    fun loadLatestMessages() {
        conversation?.getLastMessages(pageSize, MessageLoadListener(this, 0))
    }

    /** Posts another try of loadLatestMessages. */
    fun retryLatestMessages() {
        Handler(Looper.getMainLooper()).postDelayed(RunnableTask(16, this), 1000L)
    }

    /** Messages received from others (rows that are neither sent by the picker nor unsent). */
    fun countUnreadMessages(): Long = messages.count { it.kind == MessageDirection.Received }.toLong()

    companion object {
        var client: ConversationsClient? = null

        /** The names BaseActivity's logout and the push service read [client] by. */
        val chatClient: ConversationsClient? get() = client
        val conversationsClient: ConversationsClient? get() = client
    }
}
