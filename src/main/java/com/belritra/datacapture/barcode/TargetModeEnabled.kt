/*
 * SparkScanToastColors case holding text and its own toast background color.
 */
package com.belritra.datacapture.barcode

internal data class TargetModeEnabled(
    val text: String,
    override val toastBackgroundColor: Int,
) : SparkScanToastColors()
