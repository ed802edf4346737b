package app.chat2

import app.permission.AmplitudeEvents
import org.json.JSONObject

/** The chat page's extra buttons report their use to analytics (the action's name). */
object AppListeners {
    fun sendChat(action: String) {
        val properties = JSONObject()
        properties.put("Action", action)
        AmplitudeEvents.sendEvent(properties, "Chat")
    }
}
