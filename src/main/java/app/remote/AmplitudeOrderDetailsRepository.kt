/*
 * Returns the details of one order, reading them from the local DAO first and calling the order
 * details API only when nothing is stored for that order. A fetched entity is saved and becomes
 * the result, and the result is wrapped in a Resource by the error mapper.
 */
package app.remote

import api.OrderDetailsApi
import app.data.dao.AmplitudeOrderDetailsDao
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import eu.garlatra.domain.models.AmplitudeOrderDetails

class AmplitudeOrderDetailsRepository(
    private val responseHandler: ErrorMapper,
    private val apiExecutor: AuthInterceptor,
    val amplitudeOrderDetailsDao: AmplitudeOrderDetailsDao
) {
    suspend fun getAmplitudeOrderDetails(orderId: Long): Resource<AmplitudeOrderDetails?> {
        return try {
            // Use the locally stored details if present, otherwise fetch and store them
            var amplitudeOrderDetailsEntity = amplitudeOrderDetailsDao.getByOrderId(orderId)
            if (amplitudeOrderDetailsEntity == null) {
                val response =
                    apiExecutor.callApi(OrderDetailsApi::class.java, true).getOrderDetails(orderId)
                response?.orderdetails?.let {
                    // The requested id is written onto the fetched entity before it is inserted
                    // and returned.
                    it.OrderID = orderId
                    amplitudeOrderDetailsDao.insert(it)
                    amplitudeOrderDetailsEntity = it
                }

            }
            // When neither the DAO nor the response holds details, null is passed on as the data.
            return responseHandler.toResult(data = amplitudeOrderDetailsEntity?.toModel())
        } catch (e: Exception) {
            // A retry reruns the whole method, so the DAO is checked again before any new API
            // call.
            if (responseHandler.retryOnUnauthorized(e, apiExecutor))
                getAmplitudeOrderDetails(orderId)
            else
                responseHandler.toErrorResult(e)
        }
    }

}
