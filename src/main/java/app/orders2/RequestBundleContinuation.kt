package app.orders2

import com.twilio.conversations.CallbackListener

/**
 * Receives the fresh temporary URLs of a chat message's media, asked for when a picture failed to
 * load; the picture is loaded again the next time its row is bound.
 */
class RequestBundleContinuation : CallbackListener<Map<String, String>> {
    override fun onSuccess(result: Map<String, String>) {}
}
