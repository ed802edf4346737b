package app.chat3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.MultiHandler
import app.remote2.createConversationTask
import app.remote2.fetchAmplitudeOrderDetailsTask
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The chat screen's view model (built by the DI code with six dependencies; the chat uses the
 * last two): createConversation gets the bundle's Twilio conversation and chat token into
 * unreadCountLiveData; loadOrderChat gets the order's analytics details into messagesLiveData.
 * orderDetailsHolder holds the AmplitudeOrderDetailsRepository, chatService the ChatRepository.
 */
class ChatViewModel(
    private val settingsProvider: Any?,
    private val authProvider: Any?,
    private val searchProductsCall: Any?,
    private val categoryProductsCall: Any?,
    private val orderDetailsHolder: Any?,
    private val chatService: Any?
) : ViewModel(), ChatEventOwner {

    /** The form the DI code builds: the chat repository's loader and the analytics details holder. */
    constructor(chatService: MultiHandler, orderDetailsHolder: c_2) : this(null, null, null, null, orderDetailsHolder, chatService)

    /** Resource<TwilioChat?> results. */
    val unreadCountLiveData = ResultLiveData()

    /** Resource<AmplitudeOrderDetails?> results. */
    val messagesLiveData = ResultLiveData()

    override val chatHandler: ResultLiveData get() = unreadCountLiveData
    override val orderHandler: ResultLiveData get() = messagesLiveData

    fun createConversation(bundleId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            createConversationTask(bundleId, chatService as MultiHandler, ChatEventForwarder(this@ChatViewModel, 0))
        }
    }

    fun loadOrderChat(orderId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            fetchAmplitudeOrderDetailsTask(orderDetailsHolder as c_2, orderId, ChatEventForwarder(this@ChatViewModel, 1))
        }
    }
}
