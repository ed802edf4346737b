package com.belritra.datacapture.barcode

/** Holds the presenter of a SparkScan view, once it has one. */
class SparkScanHost {
    var presenter: Any? = null

    companion object {
        @JvmStatic
        fun markerOf(host: SparkScanHost): Any? = host.presenter
    }
}
