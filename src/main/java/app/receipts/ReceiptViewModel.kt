package app.receipts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import eu.garlatra.domain.models.ReceiptImage

/** The receipt upload's view model: the last uploaded receipt image. */
class ReceiptViewModel : ViewModel() {
    @JvmField
    val receiptImage = ReceiptImageState()

    /** The uploaded receipt image; update() may be called from any thread. */
    class ReceiptImageState : MutableLiveData<ReceiptImage?>() {
        fun update(image: ReceiptImage?) {
            postValue(image)
        }
    }
}
