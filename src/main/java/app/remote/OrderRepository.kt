/*
 * Wraps the order endpoints of OrderApi and mirrors their effects into the local DAOs. Each
 * suspending call gets an authenticated API, sends the request, updates local storage, then turns
 * the reply into a Resource through the error mapper. On an exception, if retryOnUnauthorized
 * returns true the same method calls itself again; otherwise an error result is returned.
 * fetchOrders replaces the whole local order and product store through saveOrders.
 */
package app.remote

import api.OrderApi
import app.data.dao.AmplitudeOrderDetailsDao
import app.data.dao.OrderDao
import app.data.dao.OrderProductDaoImpl
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import app.support.util.toOrder
import eu.garlatra.data.entities.OrderBody
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.requestBodies.ChangeBarcodeStatusRequestBody
import eu.garlatra.domain.requestBodies.OrderCompleteRequestBody

class OrderRepository(
    private val errorHandler: ErrorMapper,
    private val serviceProvider: AuthInterceptor,
    val orderDao: OrderDao,
    val orderProductDao: OrderProductDaoImpl,
    private val amplitudeOrderDetailsDao: AmplitudeOrderDetailsDao,
) {

    suspend fun changeBarcodeStatus(requestBody: ChangeBarcodeStatusRequestBody): Resource<Response> {
        return try {
            val orderDetailsApi = serviceProvider.callApi(OrderApi::class.java, true)
            val result = orderDetailsApi.changeBarcodeScanStatus(requestBody)

            // The local update runs only after the remote call returned without throwing. If the
            // order is not stored or has no barcode cards, nothing is written.
            val order = orderDao.loadOrder(requestBody.OrderID)
            order?.BarcodeCards?.let {
                // Every card whose Barcode equals the request's gets the new status, so duplicate
                // barcodes all change.
                it.forEach { receipt ->
                    if (requestBody.Barcode == receipt.Barcode) {
                        receipt.ScanStatus = requestBody.ScanStatus
                    }
                }
                // The whole card list is written back, not just the changed card.
                orderDao.updateBarcodeCards(requestBody.OrderID, ArrayList(it))
            }
            // A null API result gives a success with null data.
            errorHandler.toResult(null, data = result?.let { Response(it.message, it.success, it.forceUpdate) })
        } catch (thr: Exception) {
            when (errorHandler.retryOnUnauthorized(thr, serviceProvider)) {
                false -> errorHandler.toErrorResult(thr)
                // A retry repeats the whole method, including the remote request.
                true -> changeBarcodeStatus(requestBody)
            }
        }
    }

    suspend fun completeOrder(requestBody: OrderCompleteRequestBody): Resource<Response> {
        return try {
            val orderDetailsApi = serviceProvider.callApi(OrderApi::class.java, true)
            val result = orderDetailsApi.completeOrder(requestBody)

            // The order is marked paid and the amplitude details are cleared only after the remote
            // completion succeeded.
            orderDao.markPaymentCompleted(requestBody.orderID)
            amplitudeOrderDetailsDao.clearAmplitudeDetails()

            errorHandler.toResult(null, data = result?.let { Response(it.message, it.success, it.forceUpdate) })
        } catch (thr: Exception) {
            when (errorHandler.retryOnUnauthorized(thr, serviceProvider)) {
                false -> errorHandler.toErrorResult(thr)
                true -> completeOrder(requestBody)
            }
        }
    }

    suspend fun fetchOrders(storeId: Long, filter: List<String>?): Resource<List<Order>> {
        return try {
            val ordersApi = serviceProvider.callApi(OrderApi::class.java, true)
            val ordersResult = ordersApi.getBundleOrders(storeId, filter)

            val orders = ordersResult.orders.map { toOrder(it) }

            saveOrders(ordersResult)

            errorHandler.toResult(ordersResult.message, data = orders)
        } catch (thr: Exception) {
            when (errorHandler.retryOnUnauthorized(thr, serviceProvider)) {
                false -> errorHandler.toErrorResult(thr)
                true -> fetchOrders(storeId, filter)
            }
        }
    }

    fun saveOrders(orders: OrderBody) {
        // Both tables are emptied before inserting, so the store holds only the latest fetch. An
        // empty response leaves them empty.
        orderDao.deleteAllOrders()
        orderProductDao.clearAll()

        // sequence keeps the server's order, so the third order gets 2.
        orders.orders.forEachIndexed { index, order ->
            order.sequence = index
        }
        orderDao.insert(orders.orders)
        orders.orders.forEach {
            val products = it.OrderProducts
            products?.let {
                // Product Index restarts at zero for each order.
                it.forEachIndexed { index, product ->
                    product.Index = index
                }
                orderProductDao.insert(it)
            }
        }
    }

}
