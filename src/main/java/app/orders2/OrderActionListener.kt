/*
 * Handles clicks on an order product row, with kind choosing the action: 0 asks to cancel the
 * product, 1 logs an analytics event and opens product substitution, and any other value starts a
 * background flag update. Kinds 0 and 1 take their context from the adapter's scope as a Mapper
 * whose fragment must be an OrderDetailFragment. Other kinds go through the adapter's listener as
 * a MultiHandler targeting an OrderFragment. A null context makes the click a no-op, and a context
 * of another type fails the cast.
 */
package app.orders2

import eu.garlatra.picker.R

import mapping.Mapper
import android.content.Intent
import android.view.View
import app.core.ConfirmListener
import app.core.MultiHandler
import app.order.ui.OrderFragment
import app.order.ui2.OrderLiveDataDispatcher
import app.permission.AmplitudeEvents
import app.permission.AnalyticsAction
import app.permission.AnalyticsEvent
import app.picker.orders.OrderDetailFragment
import app.remote2.FlagUpdateCoroutine
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.picker.view.activities.orders.addProduct.AddProductActivity
import io.sentry.config.a_2
import coroutines.CoroutineLauncher
import coroutines.IoDispatchers

class OrderActionListener(
    val host: OrderListAdapter,
    val orderProduct: OrderProduct,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val adapter = host
        val item = orderProduct
        when (kind) {
            0 -> {
                val context = adapter.scope as Mapper?
                if (context == null) {
                    return
                }
                // Stays false when the fragment has no orderActivity, so no dialog appears then.
                var validForRemove = false
                val activity = context.fragment as OrderDetailFragment
                activity.orderActivity?.let { orderActivity ->
                    var canCancel = true
                    val remaining = orderActivity.orders
                    val itemOrderId = item.orderID
                    // For the order matching this product, counts products not in status 6 or 3,
                    // stopping at two, and exactly one such product blocks the cancel. Statuses
                    // [6, 1, 3] give 1 and block it, [1, 2] reach 2 and allow it, and [6, 3] give
                    // 0 and allow it. A null orderProducts list throws.
                    for (order in remaining) {
                        if (order.orderID == itemOrderId) {
                            var activeCount = 0
                            for (orderProduct in order.orderProducts!!) {
                                var status = orderProduct.orderProductStatus
                                if (status != null && status == 6) {
                                    continue
                                }
                                status = orderProduct.orderProductStatus
                                if (status != null && status == 3) {
                                    continue
                                }
                                activeCount += 1
                                if (activeCount >= 2) {
                                    break
                                }
                            }
                            if (activeCount != 1) {
                                continue
                            }
                            canCancel = false
                        }
                    }
                    validForRemove = canCancel
                    Unit
                }
                if (validForRemove != false) {
                    invokeCancelProduct(item, activity)
                }
            }

            1 -> {
                val context = adapter.scope as Mapper?
                if (context == null) {
                    return
                }
                val analytics = AmplitudeEvents.analytics
                analytics.init()
                val analyticsAction = AnalyticsAction.SUBSTITUTE
                val analyticsEvent = AnalyticsEvent.FLAGGED
                val orderId = item.id
                // Null when there is no orderActivity; the event is still sent with null details,
                // but no screen opens.
                val amplitudeDetails = (context.fragment as OrderDetailFragment).orderActivity?.let {
                    it.findAmplitudeDetails()
                }
                AmplitudeEvents.trackOrderProductActions(analyticsAction, analyticsEvent, orderId, amplitudeDetails)
                (context.fragment as OrderDetailFragment).orderActivity?.let { orderActivity ->
                    val intent = Intent(orderActivity, AddProductActivity::class.java)
                    intent.putExtra("tag_order_id", item.orderID)
                    intent.putExtra("tag_old_product_id", item.id)
                    intent.putExtra("tag_category_id", item.lowestCategoryID)
                    intent.putExtra("tag_category_name", item.categoryName)
                    intent.putExtra("tag_merged_order_count", orderActivity.mergedOrderIds.size)
                    orderActivity.activityLauncher?.launch(intent)
                }
            }

            else -> {
                val context = adapter.listener as MultiHandler?
                if (context == null) {
                    return
                }
                (context.target as OrderFragment).mActivity.let { activity ->
                    val orderProductId = item.orderProductID
                    val orderId = item.orderID
                    // Whether the product counts as removed is passed to the update as its
                    // strike-through flag.
                    val strikeThrough = item.isRemoved()
                    // The product id stored here is read back below as the task id handed to the
                    // flag update.
                    activity.lastSyncTime = orderProductId
                    activity.intentOrderId = orderId
                    activity.showLoading()
                    val orderViewModel = activity.viewModel
                    val taskId = activity.lastSyncTime
                    val liveData = OrderLiveDataDispatcher(orderViewModel, 1)
                    val repository = orderViewModel.taskHolder
                    // Runs the flag update on the IO dispatcher with the default start options
                    CoroutineLauncher.launch(
                        CoroutineLauncher.createScope(IoDispatchers.io), null, null,
                        FlagUpdateCoroutine(repository, taskId, strikeThrough, liveData, null), 3
                    )
                }
            }
        }
    }

    /**
     * Passes three string resources and a ConfirmListener holding the product and the detail
     * fragment to a_2.m0, which the cancel path reaches only after the single-active-product
     * check.
     */
    private fun invokeCancelProduct(orderProduct: OrderProduct, detailFragment: OrderDetailFragment) {
        val baseActivity = detailFragment.baseActivity()
        val message = detailFragment.getString(R.string.all_products_cancel)
        val prompt = detailFragment.getString(R.string.dialog_title_cancel_order)
        val negative = detailFragment.getString(R.string.dialog_accept)
        a_2.m0(
            baseActivity, null, message, prompt, negative,
            null, null, ConfirmListener(orderProduct, 10, detailFragment),
            994
        )
    }
}
