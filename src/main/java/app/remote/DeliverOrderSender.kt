package app.remote

import api.DeliverBundleApi
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import eu.garlatra.domain.models.Delivery
import eu.garlatra.domain.requestBodies.DeliverOrderRequestBody

/** Reports a bundle's orders as delivered; the reply lists the orders in delivery sequence. */
class DeliverOrderSender(
    private val resultFactory: ErrorMapper,
    private val serviceProvider: AuthInterceptor
) {
    /** The orders' local store, given by the DI code beside the API and the error mapper. */
    var orderDao: app.data.dao.OrderDao? = null

    constructor(serviceProvider: AuthInterceptor, resultFactory: ErrorMapper, orderDao: app.data.dao.OrderDao) : this(resultFactory, serviceProvider) {
        this.orderDao = orderDao
    }

    suspend fun deliverOrder(requestBody: DeliverOrderRequestBody): Resource<Delivery> = try {
        val response = serviceProvider.callApi(DeliverBundleApi::class.java, true).deliverBundle(requestBody)
        resultFactory.toResult(response?.message, response?.let { Delivery(it.orderIDs) })
    } catch (e: Exception) {
        if (resultFactory.retryOnUnauthorized(e, serviceProvider)) deliverOrder(requestBody)
        else resultFactory.toErrorResult(e)
    }
}
