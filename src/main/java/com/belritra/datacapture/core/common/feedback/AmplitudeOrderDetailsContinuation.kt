package com.belritra.datacapture.core.common.feedback

import android.os.Handler
import android.os.HandlerThread

/** The background thread feedback (sound, vibration) is emitted on, started on first use. */
object AmplitudeOrderDetailsContinuation {
    private val thread: HandlerThread by lazy {
        HandlerThread("feedback").apply { start() }
    }

    private val threadHandler: Handler by lazy { Handler(thread.looper) }

    @JvmStatic
    fun getHandler(): Handler = threadHandler

    @JvmStatic
    fun getHandlerThread(): HandlerThread = thread
}
