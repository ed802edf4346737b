// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.barcode.spark.internal.module.capture

import com.belritra.datacapture.core.internal.sdk.common.NativeColor

object NativeSparkScanViewDefaults {
    @JvmStatic
    fun defaultToastTextColor() = NativeColor(1f, 1f, 1f, 1f)

    @JvmStatic
    fun defaultToastBackgroundColor() = NativeColor(0f, 0f, 0f, 0.8f)
}
