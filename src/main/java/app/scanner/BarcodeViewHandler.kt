package app.scanner

import com.journeyapps.barcodescanner.BarcodeView

/** Posted work on the camera scanner view. */
object BarcodeViewHandler {
    /** Restarts the camera preview of [view] once it is back on screen. */
    @JvmStatic
    fun handle(view: BarcodeView) {
        view.resume()
    }
}
