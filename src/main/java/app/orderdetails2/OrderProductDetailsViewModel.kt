package app.orderdetails2

/** State of the product details scan screen (see ScanTimerViewModel). */
class OrderProductDetailsViewModel : app.scan.ScanTimerViewModel<OrderProductDetailsFragment>(15) {
    /** Whether [start] has run for this view model. */
    var isStarted = false

    /** Starts the scan timer and reports barcodes again, once per view model. */
    fun start() {
        isStarted = true
        app.permission.BarcodeCaptureHolder.barcodeCapture.isEnabled = true
        timer.start()
    }

    /** Scans again from the start: the timer counts down anew. */
    fun reload() {
        timedOut = false
        timer.cancel()
        timer.start()
    }
}
