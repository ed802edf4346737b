package app.remote2

import core.ReceiptStateRepo
import eu.garlatra.domain.requestBodies.ReceiptImageRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.remote.ReceiptRequests
import app.model.resource.Resource

class UploadReceiptImageJob(
    private val repository: ReceiptStateRepo,
    private val userId: Long,
    private val count: Int,
    private val callbackRef: (Resource<Unit>)->Unit,

) {
    suspend fun run() {
        // Calls removeReceiptImage with null as the body's third value; userId and count fill the
        // first two.
        val result = (repository.api as ReceiptRequests)
            .removeReceiptImage(ReceiptImageRequestBody(userId, count, null))
        withContext(Dispatchers.Main) {
            // Main Thread - UI
            InvokeCallbackJob2(callbackRef, result).run()
        }
    }
}
