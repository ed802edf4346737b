package app.orderdetails2

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import com.belritra.datacapture.barcode.capture.BarcodeCaptureListener
import com.belritra.datacapture.barcode.data.Barcode
import com.belritra.datacapture.core.capture.DataCaptureContextListener

/**
 * State of the product details scan screen that outlives its fragment: the barcodes scanned so far and
 * the scan timer, which is restarted on every scan and cancelled while a result is shown.
 */
class OrderProductDetailsViewModel : ViewModel(), BarcodeCaptureListener, DataCaptureContextListener {
    /** The fragment while it is resumed; null while paused. */
    var fragment: OrderProductDetailsFragment? = null

    val scannedBarcodes: MutableList<Barcode> = ArrayList()

    /** Whether the scan timer ran out without a result since it was last started. */
    var timedOut = false

    val timer: CountDownTimer = object : CountDownTimer(SCAN_TIMEOUT_MS, SCAN_TIMEOUT_MS) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            timedOut = true
        }
    }

    /** Whether [start] has run for this view model. */
    var isStarted = false

    /** Starts the scan timer, once per view model. */
    fun start() {
        isStarted = true
        timer.start()
    }

    /** Scans again from the start: the timer counts down anew. */
    fun reload() {
        timedOut = false
        timer.cancel()
        timer.start()
    }

    private companion object {
        const val SCAN_TIMEOUT_MS = 10_000L
    }
}
