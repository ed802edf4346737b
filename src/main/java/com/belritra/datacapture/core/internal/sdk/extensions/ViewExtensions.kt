package com.belritra.datacapture.core.internal.sdk.extensions

import android.os.Looper
import android.view.View

/** Runs [block] now on the main thread, or posts it there from any other thread. */
fun View.runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        post { block() }
    }
}
