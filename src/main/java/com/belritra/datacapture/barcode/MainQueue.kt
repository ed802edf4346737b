package com.belritra.datacapture.barcode

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Runs work on the main thread with the context of a view. */
class MainQueue(private val context: Context) {
    private val handler = Handler(Looper.getMainLooper())

    /** Posts [callback] to run on the main thread and returns it. */
    fun submit(callback: MainQueueCallback): MainQueueCallback {
        handler.post(callback)
        return callback
    }

    fun runWithContext(block: (Context) -> Unit) {
        handler.post { block(context) }
    }
}
