package app.remote

import api.BundleApi
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import app.support.util.toOrder
import eu.garlatra.data.entities.BundleEntity
import eu.garlatra.domain.models.BundleBody
import eu.garlatra.domain.models.OrderBundle
import eu.garlatra.domain.models.Payscale
import eu.garlatra.domain.models.Prebundle
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.requestBodies.BundleDeclineRequestBody

/** The picker's bundles: fetch the current and on-demand ones, accept one, decline one. */
class BundleDeclineRepository(
    private val resultFactory: ErrorMapper,
    private val serviceProvider: AuthInterceptor
) {

    suspend fun declineBundle(requestBody: BundleDeclineRequestBody): Resource<Response> = try {
        val response = serviceProvider.callApi(BundleApi::class.java, true).declineBundle(requestBody)
        resultFactory.toResult(null, response?.let { Response(it.message, it.success, it.forceUpdate) })
    } catch (e: Exception) {
        if (resultFactory.retryOnUnauthorized(e, serviceProvider)) declineBundle(requestBody)
        else resultFactory.toErrorResult(e)
    }

    suspend fun fetchBundle(): Resource<BundleBody> = try {
        val response = serviceProvider.callApi(BundleApi::class.java, true).getPickerBundles()
        resultFactory.toResult(response?.message, response?.let {
            BundleBody(
                it.lstOrder?.let { bundle -> toOrderBundle(bundle) },
                it.onDemandBundles?.map { bundle -> toOrderBundle(bundle) },
                it.isCheckedIn,
                it.nextPrebundle?.let { pre -> Prebundle(pre.orderIDs, pre.branchName, pre.storeImage, pre.description) },
                it.newPayscale?.let { pay -> Payscale(pay.Message, pay.PickerPayscaleID) },
                it.showCallToAction,
                it.bundleType
            )
        })
    } catch (e: Exception) {
        if (resultFactory.retryOnUnauthorized(e, serviceProvider)) fetchBundle()
        else resultFactory.toErrorResult(e)
    }

    /** Accepts the bundle, which takes it off the list of bundles on offer. */
    suspend fun removeBundle(bundleId: String): Resource<Response> = try {
        val response = serviceProvider.callApi(BundleApi::class.java, true).acceptBundle(bundleId)
        resultFactory.toResult(null, response?.let { Response(it.message, it.success, it.forceUpdate) })
    } catch (e: Exception) {
        if (resultFactory.retryOnUnauthorized(e, serviceProvider)) removeBundle(bundleId)
        else resultFactory.toErrorResult(e)
    }

    private fun toOrderBundle(entity: BundleEntity): OrderBundle = OrderBundle(
        entity.BundleID,
        entity.PreBundleID,
        entity.BeAtStore,
        entity.IsAccepted,
        entity.Status,
        entity.Orders.map { toOrder(it) },
        entity.BundleStatus,
        entity.StoreID,
        entity.EstimatedComission,
        entity.MaxDeliveryDate,
        entity.EstimatedDuration,
        entity.BundlePayment,
        entity.BundlePaymentDesc,
        entity.PickupPhoneNumber
    )
}
