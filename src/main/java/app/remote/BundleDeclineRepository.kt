package app.remote

import android.support.v4.media.session.b_2
import api.BundleApi
import api.OrderApi
import app.data.remote.AuthInterceptor
import app.data.remote.ErrorMapper
import app.model.resource.Resource
import app.support.util.toOrder
import eu.garlatra.data.entities.BundleEntity
import eu.garlatra.domain.models.BundleBody
import eu.garlatra.domain.models.OrderBundle
import eu.garlatra.domain.models.Payscale
import eu.garlatra.domain.models.Prebundle
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.Response
import eu.garlatra.domain.models.TimeLine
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

    // The orders page's calls (see app.component.ComponentHolder), each joined to the request
    // that does it.

    /** The timeline of bundle [bundleId], as FetchTimelineUseCase loads it. */
    suspend fun fetchTimeLines(bundleId: Long, orderId: Long?): Resource<List<TimeLine>> =
        FetchTimelineUseCase(resultFactory, serviceProvider).fetchTimeline(bundleId, orderId)

    /** The order the picker goes to next: the first order of the ongoing bundle, in the server's order. */
    suspend fun fetchRoute(): Resource<Order?> {
        val bundle = fetchBundle()
        return Resource(bundle.status, bundle.code, bundle.data?.lstOrder?.orders?.firstOrNull(), bundle.message)
    }

    /** The current bundles, which bind the orders page. */
    suspend fun fetchBundleDetails(): Resource<BundleBody> = fetchBundle()

    /** The check-in button's call: checks the picker in, after which bundles are offered. */
    suspend fun requestBundle(): Resource<Response> =
        ResponseFetcher(resultFactory, serviceProvider).fetchResponse()

    /** Accepts bundle [bundleId] (the page's accept button). */
    suspend fun bundleAlive(bundleId: String): Resource<Response> = removeBundle(bundleId)

    /**
     * The orders of the ongoing bundle (stored under "pref_ongoing_bundle_id" when the bundle
     * loads), refreshed when order [orderId] is opened.
     */
    suspend fun fetchOrders(orderId: Long): Resource<List<Order>> = try {
        val bundleId = b_2.sharedPreferences.getString("pref_ongoing_bundle_id", null)!!.toLong()
        val response = serviceProvider.callApi(OrderApi::class.java, true).getBundleOrders(bundleId, null)
        resultFactory.toResult(response.message, response.orders.map { toOrder(it) })
    } catch (e: Exception) {
        if (resultFactory.retryOnUnauthorized(e, serviceProvider)) fetchOrders(orderId)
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
