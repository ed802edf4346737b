package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.common.async.Callback

/** Hands a result to a [Callback]. */
internal class CallbackWrapper(private val callback: Callback<Boolean>) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        callback.run(result)
    }
}
