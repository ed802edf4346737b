package app.remote2

import app.callbacks.DispatchLambda
import app.core.MultiHandler
import app.model.resource.Resource
import app.remote.InvoiceRepository
import eu.garlatra.domain.requestBodies.EditInvoiceRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun editInvoiceContinuation(
    target: MultiHandler,
    body: EditInvoiceRequestBody,
    callback: DispatchLambda
) {
    // MultiHandler's target must be an InvoiceRepository; otherwise the cast throws.
    val repository = target.target as InvoiceRepository
    val result: Resource = repository.editInvoice(body)
    // The edit completes on the caller's dispatcher; EditInvoiceAction then runs on Main.
    withContext(Dispatchers.Main) { EditInvoiceAction(callback, result) }
}
