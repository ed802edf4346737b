// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here.
package com.twilio.conversations.internal

import android.os.Handler
import android.os.Looper
import com.twilio.conversations.CallbackListener
import com.twilio.util.ErrorInfo

/** Hands a result to the listener on the main thread. */
class CallbackListenerForwarder<T>(private val listener: CallbackListener<T>) {
    private val handler = Handler(Looper.getMainLooper())

    fun onSuccess(result: T) {
        handler.post { listener.onSuccess(result) }
    }

    fun onError(errorInfo: ErrorInfo) {
        handler.post { listener.onError(errorInfo) }
    }
}
