/*
 * Builds an add-barcode request from the receipt id and barcode, sends it through the
 * ReceiptBarcodeRepository behind the ChatViewRef, and reports the result to the listener on the
 * main dispatcher.
 */
package app.remote2

import app.domain.ChatViewRef
import app.receipt.ReceiptBarcodeListener
import app.remote.ReceiptBarcodeRepository
import eu.garlatra.domain.requestBodies.AddReceiptBarcodeRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addReceiptBarcodeTask(receiptId: Long, barcode: String, service: ChatViewRef, callback: ReceiptBarcodeListener) {
    val body = AddReceiptBarcodeRequestBody(receiptId, barcode)
    val repository = service.repository as ReceiptBarcodeRepository
    // The receipt id reaches the repository twice, directly and inside the body.
    val result = repository.addReceiptBarcode(receiptId, body)
    withContext(Dispatchers.Main) {
        notifyBarcodeReceipt(callback, result)
    }
}
