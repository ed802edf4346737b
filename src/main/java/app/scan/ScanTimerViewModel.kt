package app.scan

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.core.capture.DataCaptureContextListener

/**
 * State of a scan screen that outlives its fragment [F]: the barcodes scanned so far and the scan timer, which is
 * restarted on every scan and cancelled while a result is shown.
 */
open class ScanTimerViewModel<F> : ViewModel(), BarcodeCaptureListener, DataCaptureContextListener {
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

    private companion object {
        const val SCAN_TIMEOUT_MS = 10_000L
    }
}
