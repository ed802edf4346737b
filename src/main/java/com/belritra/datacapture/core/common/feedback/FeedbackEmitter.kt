/*
 * Exposes a Handler and a HandlerThread statically; each property read fetches anew from another
 * object, caching nothing.
 */
package com.belritra.datacapture.core.common.feedback

import android.os.Handler
import android.os.HandlerThread

class FeedbackEmitter {
    companion object {
        val handler: Handler
            get() = AmplitudeOrderDetailsContinuation.getHandler()

        val handlerThread: HandlerThread
            get() = AmplitudeOrderDetailsContinuation.getHandlerThread()
    }
}
