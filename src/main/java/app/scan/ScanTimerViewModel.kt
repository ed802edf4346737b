package app.scan

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import app.task.DispatchRunnable
import com.belritra.datacapture.barcode.capture.BarcodeCapture
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener
import com.belritra.datacapture.barcode.capture.BarcodeCaptureSession
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.core.capture.DataCaptureContextListener
import com.belritra.datacapture.core.data.FrameData

/**
 * State of a scan screen that outlives its fragment [F]: the barcodes scanned so far and the scan timer, which is
 * restarted on every scan and cancelled while a result is shown. A scan's first new barcode is handled on the main
 * thread by the screen's own DispatchRunnable kind, [scanKind].
 */
open class ScanTimerViewModel<F>(private val scanKind: Int) : ViewModel(), BarcodeCaptureListener,
    DataCaptureContextListener {
    /** The fragment while it is resumed; null while paused. */
    var fragment: F? = null

    val scannedBarcodes: MutableList<Barcode> = ArrayList()

    /** Whether the scan timer ran out without a result since it was last started. */
    var timedOut = false

    val timer: CountDownTimer = object : CountDownTimer(SCAN_TIMEOUT_MS, SCAN_TIMEOUT_MS) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            timedOut = true
        }
    }

    override fun onBarcodeScanned(barcodeCapture: BarcodeCapture, session: BarcodeCaptureSession, data: FrameData) {
        val barcode = session.newlyRecognizedBarcodes.firstOrNull() ?: return
        Handler(Looper.getMainLooper()).post(DispatchRunnable(this, scanKind, barcode))
    }

    private companion object {
        const val SCAN_TIMEOUT_MS = 10_000L
    }
}
