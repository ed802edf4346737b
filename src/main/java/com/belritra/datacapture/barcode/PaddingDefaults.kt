package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

/** The default scan area padding, 8 dp in pixels. */
object PaddingDefaults : () -> Any? {
    override fun invoke(): Any = 8.pxFromDp().toFloat()
}
