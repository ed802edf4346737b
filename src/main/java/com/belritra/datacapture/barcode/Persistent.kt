package com.belritra.datacapture.barcode

/** A toast with the app's own text and colours; it stays until dismissed. */
data class Persistent(
    val text: String,
    override val toastBackgroundColor: Int,
    override val toastTextColor: Int
) : SparkScanToastColors()
