package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

/** Size of the SparkScan mini preview. */
enum class SparkScanViewMiniPreviewDimension {
    REGULAR,
    EXPANDED
}
