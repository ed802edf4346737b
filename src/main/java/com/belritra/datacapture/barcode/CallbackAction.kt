package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.common.async.Callback

/** Reports success to a [Callback] when there was nothing to switch. */
internal class CallbackAction(private val callback: Callback<Boolean>) : () -> Unit {
    override fun invoke() {
        callback.run(true)
    }
}
