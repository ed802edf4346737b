package app.delivery

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.remote2.addReceiptBarcodeTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.belritra.datacapture.barcode.data.Barcode

/**
 * State of the delivery scan screen that outlives its fragment: the barcodes scanned so far and
 * the scan timer, which is restarted on every scan and cancelled while a result is shown.
 */
class ScanViewModel() : ViewModel() {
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

    /** The fragment while it is resumed; null while paused. */
    var fragment: ScanFragment? = null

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
