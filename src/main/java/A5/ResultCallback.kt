package A5

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.model.resource.Resource
import eu.garlatra.domain.models.OrderBundle
import app.orders.BundleFragment
import app.orders.SharedViewModel
import app.orders.ViewModelCallback
import app.orders.declineBundle
import app.orders.requestBundle
import app.orders.startPicking
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity

/**
 * Result callbacks chosen by kind: 18 is the orders page coming back from a screen it opened
 * (the decline screen's reason declines the bundle, the map's 1001 starts the picking, the receipt
 * screen's 2036 and 1458 open the next order's receipt or the delivery, the on-demand preview's
 * request asks for its bundle; any other return reloads it); 1 passes a request's result to the
 * orders page's loading channel.
 */
class ResultCallback(@JvmField val kind: Int, @JvmField val target: Any?) :
    ActivityResultCallback<ActivityResult>, (Resource<*>) -> Unit {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            18 -> {
                val fragment = target as BundleFragment
                val bundle = fragment.orderBundle
                // The decline screen ends with 4075 and the typed reason; the bundle is declined
                // with it (BundleObserver 7 then reloads); the map's 1001 starts the picking. Any
                // other return reloads the bundle.
                if (result.resultCode == 4075 && bundle != null) {
                    fragment.viewModel.declineBundle(bundle.bundleId, result.data!!.getStringExtra("tag_decline_reason")!!)
                } else if (result.resultCode == 1001 && bundle != null) {
                    // The map's "Start picking" (OrderMapActivity.finishPicking) ends with 1001: the
                    // picking starts (orderapi/StartPicking), then the bundle is reloaded.
                    fragment.viewModel.startPicking(bundle.bundleId) { fragment.loadBundle() }
                } else if ((result.resultCode == 2036 || result.resultCode == 1458) && bundle != null && result.data != null) {
                    // The receipt screen (CydaLixActivity) ends with the next order to handle, or
                    // with tag_finish_for_delivery once the bundle's receipts are done.
                    val data = result.data!!
                    if (data.getBooleanExtra("tag_finish_for_delivery", false)) {
                        val intent = Intent(fragment.hostActivity(), DeliveryActivity::class.java)
                        intent.putExtra("tag_bundle_id", bundle.bundleId)
                        intent.putIntegerArrayListExtra("tag_order_ids", ArrayList(bundle.orders.map { it.orderID.toInt() }))
                        fragment.activityLauncher?.launch(intent)
                    } else {
                        val orderId = data.getLongExtra("tag_order_id", -1)
                        bundle.orders.firstOrNull { it.orderID == orderId }?.let { fragment.openReceipt(it) }
                    }
                } else if (result.resultCode == Activity.RESULT_OK && result.data?.hasExtra("tag_order_bundle") == true) {
                    // The on-demand preview's request: the bundle is asked for by its pre-bundle id
                    // (orderApi/RequestBundle); its result ends the loading state, then the page reloads.
                    val requested = result.data!!.getSerializableExtra("tag_order_bundle") as OrderBundle
                    fragment.hostActivity().showLoading()
                    fragment.viewModel.requestBundle(requested.preBundleID!!) {
                        ViewModelCallback(fragment.viewModel, 2).invoke(it)
                        fragment.loadBundle()
                    }
                } else {
                    fragment.loadBundle()
                }
            }
            else -> {}
        }
    }

    override fun invoke(result: Resource<*>) {
        when (kind) {
            1 -> (target as SharedViewModel).errorState.j(result)
            else -> {}
        }
    }
}
