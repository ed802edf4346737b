package app.permission

import com.belritra.datacapture.barcode.capture.BarcodeCapture

/** The barcode capture shared by the scanning screens. */
object BarcodeCaptureHolder {
    @JvmStatic
    val barcodeCapture = BarcodeCapture()
}
