package com.belritra.datacapture.barcode

import android.content.Context
import android.view.View
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

/** A small round badge view; its size follows [baseSize]. */
class DensityHolder(context: Context) : View(context) {
    companion object {
        /** The badge's base size, 13 dp in pixels. */
        val baseSize: Int
            get() = 13.pxFromDp()
    }
}
