package com.belritra.datacapture.core.internal.sdk.extensions

import com.belritra.datacapture.core.common.async.Callback
import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedFuture

/** Hands the future's result to [callback] once it is done; a null callback ignores it. */
fun NativeWrappedFuture.andThen(callback: Callback<in Boolean?>?) {
    if (callback != null) {
        whenDone { callback.run(it) }
    }
}
