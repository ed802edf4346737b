package com.belritra.datacapture.barcode

/** Brings the SparkScan view up to date. */
fun interface SparkScanPresenter {
    fun update()
}
