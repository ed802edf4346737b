/*
 * Loads order dates and pages of orders from MyOrdersApi, converts them to domain models, sorts
 * each order's fees by sequence and wraps the list as a Resource. Both methods handle errors the
 * same way: any exception goes to ErrorMapper, and the method calls itself again with the same
 * arguments while retryOnUnauthorized returns true.
 */
package app.remote

import api.MyOrdersApi
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import app.support.util.toMyOrder
import eu.garlatra.domain.models.MyOrder
import eu.garlatra.domain.models.MyOrderDate
import java.util.Collections

class MyOrderRepository(private val resultFactory: ErrorMapper,
                        private val apiClient: AuthInterceptor) {

    suspend fun fetchOrderDates(): Resource<List<MyOrderDate>> {
        try {
            val response = (apiClient.callApi(MyOrdersApi::class.java, true) as MyOrdersApi).getMyOrderDates()
            // Each entry's Name and Value become one MyOrderDate, so an empty dates list yields an
            // empty result.
            val orders = response.dates.map {MyOrderDate(it.Name, it.Value)}
            return resultFactory.toResult(data=orders)
        } catch (e: Exception) {
            when (resultFactory.retryOnUnauthorized(e, apiClient)) {
                true -> return fetchOrderDates()
                false -> return resultFactory.toErrorResult(e)
            }
        }
    }

    suspend fun fetchOrders(date: String?, page: Int): Resource<List<MyOrder>> {

        try {
            // A null date is passed to the API unchanged.
            val response = (apiClient.callApi(MyOrdersApi::class.java, true) as MyOrdersApi).getMyOrders(date, page)

            val orderGroups = response.data.Orders.map {
                toMyOrder(it)
            }

            // Fees are shown ordered by their sequence number
            for (order in orderGroups) {
                // Sorts in place, and orders with null fees are skipped. A fee without a sequence
                // throws here, which sends control into the catch below.
                order.fees?.let { Collections.sort(it, Comparator(SequenceComparator.BY_SEQUENCE)) }
            }

            return resultFactory.toResult(data = orderGroups)

        } catch (e: Exception) {

            when (resultFactory.retryOnUnauthorized(e, apiClient)) {
                true -> return fetchOrders(date, page)
                false -> return resultFactory.toErrorResult(e)
            }
        }
    }

}
