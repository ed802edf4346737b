/*
 * Changes a barcode's status. invoke packs the store, product, barcode id, barcode text and status
 * into a ChangeBarcodeStatusRequestBody and awaits OrderRepository.changeBarcodeStatus on the
 * launching dispatcher. It then passes the result with the OrderDataHandler to
 * BarcodeCountEventListener on the main dispatcher. The CoroutineScope argument is ignored.
 */
package app.remote2

import app.core.TagItemsFlowBinding
import app.orders.barcode.OrderDataHandler
import app.remote.OrderRepository
import eu.garlatra.domain.requestBodies.ChangeBarcodeStatusRequestBody
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangeBarcodeStatusCoroutine(
    private val repository: TagItemsFlowBinding,
    private val storeId: Int,
    private val productId: Int?,
    private val barcodeId: Long,
    private val barcode: String?,
    private val status: Int,
    private val scope: OrderDataHandler
) : suspend (CoroutineScope) -> Unit {

    /** The form the launch call sites use: the trailing continuation is unused (null). */
    constructor(repository: TagItemsFlowBinding, storeId: Int, productId: Int?, barcodeId: Long, barcode: String?, status: Int, scope: OrderDataHandler, continuation: Continuation<*>?) : this(repository, storeId, productId, barcodeId, barcode, status, scope)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The arguments are positional, so their order here must match the request body's
        // constructor. productId and barcode may be null and are passed through unchanged.
        val request = ChangeBarcodeStatusRequestBody(
            storeId,
            productId,
            barcodeId,
            barcode,
            status
        )

        val result = (repository.target as OrderRepository).changeBarcodeStatus(request)

        // 回到主线程
        withContext(Dispatchers.Main) {
            BarcodeCountEventListener(scope, result).invoke()
        }
    }
}
