package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

/** The default scan area margin, 16 dp in pixels. */
object MarginDefaults : () -> Any? {
    override fun invoke(): Any = 16.pxFromDp().toFloat()
}
