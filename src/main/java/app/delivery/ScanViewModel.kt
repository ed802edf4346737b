package app.delivery

import androidx.lifecycle.viewModelScope
import app.remote2.addReceiptBarcodeTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** State of the delivery scan screen (see ScanTimerViewModel), and its receipt-barcode request. */
class ScanViewModel() : app.scan.ScanTimerViewModel<ScanFragment>(9) {
    /** Adds the scanned receipt barcodes: holds the ReceiptBarcodeRepository. */
    var receiptBarcodeService: chat.ChatViewRef? = null

    /** The form the DI code builds. */
    constructor(receiptBarcodeService: chat.ChatViewRef) : this() {
        this.receiptBarcodeService = receiptBarcodeService
    }

    /** The result of adding a receipt barcode. */
    val resultLiveData = androidx.lifecycle.MutableLiveData<app.model.resource.Resource<*>>()

    /** Adds [barcode] as the receipt barcode of order [orderId]; the result goes to resultLiveData. */
    fun addReceiptBarcode(orderId: Long, barcode: String) {
        val service = receiptBarcodeService ?: return
        viewModelScope.launch(Dispatchers.IO) {
            addReceiptBarcodeTask(orderId, barcode, service) { resultLiveData.setValue(it) }
        }
    }

    /** The same fragment, under the name the scan screen sets it by. */
    var listener: ScanFragment?
        get() = fragment
        set(value) {
            fragment = value
        }

    /** The capture context the camera feeds and the barcode capture reads. */
    val dataCaptureContext = com.belritra.datacapture.core.capture.DataCaptureContext()

    /** The barcode capture shared by the scanning screens. */
    val barcodeCapture: com.belritra.datacapture.barcode.capture.BarcodeCapture
        get() = app.permission.BarcodeCaptureHolder.barcodeCapture

    /** The device's back camera, the capture context's frame source; null when there is none. */
    val camera: com.belritra.datacapture.core.source.Camera? by lazy {
        com.belritra.datacapture.core.source.Camera.getCamera(
            com.belritra.datacapture.core.source.CameraPosition.WORLD_FACING,
            com.belritra.datacapture.core.source.CameraSettings()
        )?.also { dataCaptureContext.setFrameSource(it) }
    }

    /** Whether scanning stays paused while a result is shown. */
    var scanLocked = false

    /** Whether a scan result is being handled; the same flag as scanLocked. */
    var scanning: Boolean
        get() = scanLocked
        set(value) {
            scanLocked = value
        }

    /** Whether the scan timer is restarted when scanning resumes. */
    var timerEnabled = true

    /** Stops reporting barcodes and the scan timer. */
    fun stopCapture() {
        barcodeCapture.isEnabled = false
        timer.cancel()
    }

    /** Reports barcodes again and restarts the scan timer. */
    fun unlockScanner() {
        barcodeCapture.isEnabled = true
        timedOut = false
        timer.start()
    }
}
