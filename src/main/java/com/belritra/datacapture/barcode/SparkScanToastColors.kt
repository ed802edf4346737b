package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanViewDefaults
import com.belritra.datacapture.core.internal.sdk.extensions.toInt

/**
 * Only subclasses in this package can extend this; both colors start from the native SparkScan defaults,
 * converted to Int.
 */
sealed class SparkScanToastColors {
    open val toastTextColor: Int = NativeSparkScanViewDefaults.defaultToastTextColor().toInt()
    open val toastBackgroundColor: Int = NativeSparkScanViewDefaults.defaultToastBackgroundColor().toInt()
}
