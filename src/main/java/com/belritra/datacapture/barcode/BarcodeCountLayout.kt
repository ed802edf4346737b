package com.belritra.datacapture.barcode

import android.content.Context
import android.widget.FrameLayout
import android.widget.Toast

/** The BarcodeCount screen's buttons, over the camera preview. */
class BarcodeCountLayout(context: Context) : FrameLayout(context) {
    val mainQueue = MainQueue(context)

    var statusModeButton: BarcodeCountStatusModeButton? = null

    var toastText: String? = null

    /** Shows the pending toast text, if any. */
    fun showToast(context: Context) {
        toastText?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    companion object {
        /** Makes the button that scans once. */
        @JvmStatic
        fun singleScanButtonOf(owner: BarcodeCountLayout, context: Context): BarcodeCountButton =
            BarcodeCountButton(context)
    }
}
