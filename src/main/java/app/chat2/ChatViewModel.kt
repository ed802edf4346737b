package app.chat2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.events.ButtonType
import app.events.EventType
import app.permission.AmplitudeEvents
import org.json.JSONObject

/**
 * One order's chat page state: whether the list is scrolled to the bottom, the message count last
 * laid out, and the largest visible height seen (to tell when the keyboard is open).
 */
class ChatViewModel : ViewModel() {
    private val state = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> get() = state

    val isScrolledToBottom = MutableLiveData(true)
    val messageCount = MutableLiveData<Int?>()
    var maxHeight = 0

    /** Reports a tap on a chat button (e.g. a call and how it went out) to analytics. */
    fun chatButtonInteraction(orderId: Long, button: ButtonType, type: EventType) {
        val properties = JSONObject()
        properties.put("OrderID", orderId)
        properties.put("Button", button.name)
        properties.put("Type", type.name)
        AmplitudeEvents.sendEvent(properties, "Chat Interaction")
    }
}
