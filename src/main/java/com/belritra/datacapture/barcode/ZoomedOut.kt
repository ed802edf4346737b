/*
 * A SparkScanToastColors case that carries only a text string, with data-class equality on that
 * text.
 */
package com.belritra.datacapture.barcode

data class ZoomedOut(
    val text: String
) : SparkScanToastColors()
