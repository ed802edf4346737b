/*
 * Edits an invoice through the InvoiceRepository held in a MultiHandler. On the main dispatcher it
 * then hands callback and the Resource result to EditInvoiceAction. EditInvoiceContinuation wraps
 * the same call as a suspend (CoroutineScope) -> Unit so that it can be launched.
 */
package app.remote2

import app.callbacks.DispatchLambda
import app.core.MultiHandler
import app.model.resource.Resource
import app.remote.InvoiceRepository
import eu.garlatra.domain.requestBodies.EditInvoiceRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun editInvoiceContinuation(
    target: MultiHandler,
    body: EditInvoiceRequestBody,
    callback: DispatchLambda
) {
    // The cast throws ClassCastException when target.target is not an InvoiceRepository, and
    // nothing is reported.
    val repository = target.target as InvoiceRepository
    val result: Resource<*> = repository.editInvoice(body)
    withContext(Dispatchers.Main) { EditInvoiceAction(callback, result) }
}

/**
 * editInvoiceContinuation in the form the launch call sites use; the trailing continuation is unused (null).
 */
class EditInvoiceContinuation(
    private val target: MultiHandler,
    private val body: EditInvoiceRequestBody,
    private val callback: DispatchLambda,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = editInvoiceContinuation(target, body, callback)
}
