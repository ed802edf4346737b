package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

/** The default size, 48 dp in pixels. */
object DefaultValueProvider : () -> Any? {
    override fun invoke(): Any = 48.pxFromDp()
}
