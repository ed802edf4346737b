// Stand-in for the barcode-capture SDK's SparkScanView (the SDK is not in the project); it scans nothing.
package com.belritra.datacapture.barcode.spark.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** The SDK's scanning view with its trigger button; here it shows nothing and scans nothing. */
class SparkScanView(context: Context) : FrameLayout(context) {
    /** Whether a scan was asked for with the trigger button. */
    var scanRequested = false
        private set

    companion object {
        /** The trigger button's click: asks the view to scan. */
        @JvmStatic
        fun c(view: SparkScanView, clicked: View?) {
            view.scanRequested = true
        }
    }
}
