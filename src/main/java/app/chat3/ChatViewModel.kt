package app.chat3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.MultiHandler
import app.remote2.createConversationTask
import app.remote2.loadOrderTask
import io.sentry.internal.debugmeta.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The chat screen's view model: createConversation gets the bundle's Twilio conversation and chat
 * token into unreadCountLiveData; loadOrderChat gets the order's analytics details (stored, else
 * fetched and stored) into messagesLiveData. orderDetailsHolder holds the AmplitudeOrderDetailsRepository, chatService the
 * ChatRepository.
 */
class ChatViewModel(private val chatService: MultiHandler, private val orderDetailsHolder: c_2) :
    ViewModel(), ChatEventOwner {

    /** Resource<TwilioChat?> results. */
    val unreadCountLiveData = ResultLiveData()

    /** Resource<AmplitudeOrderDetails?> results. */
    val messagesLiveData = ResultLiveData()

    override val chatHandler: ResultLiveData get() = unreadCountLiveData
    override val orderHandler: ResultLiveData get() = messagesLiveData

    fun createConversation(bundleId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            createConversationTask(bundleId, chatService, ChatEventForwarder(this@ChatViewModel, 0))
        }
    }

    fun loadOrderChat(orderId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            loadOrderTask(orderDetailsHolder, orderId, ChatEventForwarder(this@ChatViewModel, 1))
        }
    }
}
