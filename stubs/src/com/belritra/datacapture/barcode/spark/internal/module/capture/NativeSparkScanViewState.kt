// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.barcode.spark.internal.module.capture

enum class NativeSparkScanViewState {
    INITIAL,
    IDLE,
    INACTIVE,
    ACTIVE_EXPANDED,
    ERROR
}
