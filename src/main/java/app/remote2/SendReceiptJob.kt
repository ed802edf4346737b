package app.remote2

import core.ReceiptStateRepo
import eu.garlatra.domain.requestBodies.ReceiptSendRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.receipt.listeners.ReceiptEventForwarder
import app.remote.ReceiptRequests

class SendReceiptJob(
    private val repository: ReceiptStateRepo,
    private val requestBody: ReceiptSendRequestBody,
    private val callback: ReceiptEventForwarder
) {

    suspend fun run() {
        // Requires api to implement ReceiptRequests, or ClassCastException is thrown.
        val result = (repository.api as ReceiptRequests)
            .sendReceipt(requestBody)

        // Result is handed to EmptyStringCallback on Main, after sendReceipt returns.
        withContext(Dispatchers.Main) {
            // Main Thread = UI Thread
            EmptyStringCallback(callback, result).run()
        }
    }
}
