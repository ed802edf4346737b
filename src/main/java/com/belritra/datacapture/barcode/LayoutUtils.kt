package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

/** Sizes of the SparkScan icons and toasts, in pixels. */
internal object LayoutUtils {
    fun smallSize(): Int = 24.pxFromDp()

    fun largeSize(): Int = 32.pxFromDp()

    fun toastCornerRadius(): Int = 8.pxFromDp()
}
