/*
 * Uploads a receipt barcode for an order and records the upload locally. The server reply is
 * copied into a domain Response. Only when its message is exactly "success" is the order marked
 * uploaded through orderDao, before the Resource is built. Failures take the same retry-or-error
 * path as the chat calls.
 */
package app.remote

import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import api.ReceiptBarcodeApi
import app.data.dao.OrderDao
import app.model.resource.Resource
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.requestBodies.AddReceiptBarcodeRequestBody

class ReceiptBarcodeRepository(
    private val serviceProvider: AuthInterceptor,
    private val resultWrapper: ErrorMapper,
    private val orderDao: OrderDao
) {

    suspend fun addReceiptBarcode(orderId: Long, requestBody: AddReceiptBarcodeRequestBody): Resource<Response> =
        try {
            val result = serviceProvider.callApi<ReceiptBarcodeApi>().addReceiptBarcode(requestBody)
            val response = Response(
                message = result.message,
                success = result.success,
                forceUpdate = result.forceUpdate
            )

            // This compares the message text, not the success flag, and the match is
            // case-sensitive; any other message leaves the local record unchanged.
            if ("success" == response.message) {
                orderDao.markReceiptBarcodeUploaded(orderId)
            }

            ErrorMapper.toResult<Response>(
                data = response
            )
        } catch (exception: Exception) {
            if (resultWrapper.retryOnUnauthorized(exception, serviceProvider)) {
                addReceiptBarcode(orderId, requestBody)
            } else {
                ErrorMapper.toErrorResult(exception)
            }
        }
}
