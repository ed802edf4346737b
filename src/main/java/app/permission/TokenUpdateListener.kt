package app.permission

import com.twilio.conversations.StatusListener

/** Result of handing a refreshed chat token to the conversations client; nothing follows either way. */
class TokenUpdateListener : StatusListener {
    override fun onSuccess() {}
}
