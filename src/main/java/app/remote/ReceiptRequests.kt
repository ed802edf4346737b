/*
 * Sends bag, adjustment and receipt-image changes to ReceiptApi and keeps each order's locally
 * stored Receipts list in step through OrderDao. Every method returns a Resource built by
 * ErrorMapper. On an exception, ErrorMapper decides whether to re-run the same call with identical
 * arguments or to return an error result. removeReceiptImage deletes on the server first and then
 * drops the entry locally, while saveReceiptImage only writes to the local store.
 */
package app.remote

import api.ReceiptApi
import app.data.dao.OrderDao
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import eu.garlatra.data.entities.ImageReceiptsEntity
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.requestBodies.AddBagsRequestBody
import eu.garlatra.domain.requestBodies.ReceiptImageRequestBody
import eu.garlatra.domain.requestBodies.ReceiptSendRequestBody

class ReceiptRequests(
    private val serviceFactory: AuthInterceptor,
    private val resultFactory: ErrorMapper,
    private val orderDao: OrderDao
) {

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun addBags(orderId: Long, status: Int, requestBody: AddBagsRequestBody): Resource<Response?> {
        return try {
            val receiptApi = serviceFactory.callApi(ReceiptApi::class.java, true)
            val response = receiptApi.addBags(requestBody)
            resultFactory.toResult(null, response?.run {
                Response(
                    message = message,
                    success = success,
                    forceUpdate = forceUpdate
                )
            })

        } catch (e: Exception) {
            if (resultFactory.retryOnUnauthorized(e, serviceFactory)) {
                addBags(orderId, status, requestBody)
            } else resultFactory.toErrorResult(e)
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun removeReceiptImage(requestBody: ReceiptImageRequestBody): Resource<Response?> {
        return try {

            val response = serviceFactory.callApi(ReceiptApi::class.java, true).deleteReceiptImage(requestBody)
            // This runs only after deleteReceiptImage returned without throwing. A null orderID, a
            // missing order or a null Receipts list throws here and ends in the catch block.
            orderDao.loadOrder(requestBody.orderID!!).let {
                // Keeps every entry whose id differs from requestBody.id; for example, ids [4, 7,
                // 9] with id 7 leave [4, 9].
                val sections = ArrayList<ImageReceiptsEntity>()
                it?.Receipts!!.forEach { itm ->
                    if (itm.id != requestBody.id) sections.add(itm)
                }
                orderDao.updateReceipts(sections, requestBody.orderID!!)

            }
            resultFactory.toResult(null, response?.run {
                Response(
                    message = message,
                    success = success,
                    forceUpdate = forceUpdate
                )
            })

        } catch (e: Exception) {
            if (resultFactory.retryOnUnauthorized(e, serviceFactory)) {
                removeReceiptImage(requestBody)
            } else resultFactory.toErrorResult(e)
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun sendReceipt(requestBody: ReceiptSendRequestBody): Resource<Response?> {
        return try {

            val response = serviceFactory.callApi(ReceiptApi::class.java, true).addAdjustment(requestBody)
            resultFactory.toResult(null, response?.run {
                Response(
                    message = message,
                    success = success,
                    forceUpdate = forceUpdate
                )
            })

        } catch (e: Exception) {
            if (resultFactory.retryOnUnauthorized(e, serviceFactory)) {
                sendReceipt(requestBody)
            } else resultFactory.toErrorResult(e)
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun saveReceiptImage(id: Int?, orderId: Long, url: String?): Resource<String> {
        return try {

            // Upserts by id: each entry whose id equals the given id gets the new url, and if none
            // matched, a new ImageReceiptsEntity(url, id) is appended.
            orderDao.loadOrder(orderId).let {
                // A null list becomes empty, so a first image ends up as the only entry.
                if (it?.Receipts == null) it?.Receipts = ArrayList()
                val list = ArrayList<ImageReceiptsEntity>()
                var fit = false
                // With stored ids [1, 2], id 2 keeps [1, 2] and replaces the url of 2, while id 3
                // gives [1, 2, 3].
                it?.Receipts!!.forEach { itm ->
                    if (itm.id == id) {
                        itm.url = url
                        fit = true
                    }
                    list.add(itm)
                }
                if (!fit) {
                    list.add(ImageReceiptsEntity(url, id))
                }
                orderDao.updateReceipts(list, orderId)
            }

            // The fixed string is the data of the successful result; no server reply is involved.
            resultFactory.toResult(null, "Success")


        } catch (e: Exception) {
            if (resultFactory.retryOnUnauthorized(e, serviceFactory)) {
                saveReceiptImage(id, orderId, url)
            } else resultFactory.toErrorResult(e)
        }
    }
}
