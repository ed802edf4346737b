package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

/** Width of the guidance message, 240 dp in pixels. */
internal object LabelWidthProvider : () -> Int {
    override fun invoke(): Int = 240.pxFromDp()
}
