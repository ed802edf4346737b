/*
 * Reacts to view model results, cast from untyped values to Resource, in a way set by the type
 * code given at construction. For type 0, success records in shared preferences that rerouting is
 * done for the current bundle and then finishes the delivery. For any other type, success hides
 * loading and, if an order is current, clears the saved bundle and order ids and puts a new
 * DeliveryFragment in the container. In both cases errors go to the activity's handleError, and
 * other statuses do nothing.
 */
package app.delivery.listeners

import android.support.v4.media.session.PreferenceHolder
import androidx.lifecycle.Observer
import app.model.resource.Resource
import eu.garlatra.domain.models.Status
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity
import order.delivery.ui.DeliveryFragment

class DeliveryObserver(private val controller: DeliveryMapFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val resource = value as Resource<*>?
        when (type) {
            0 -> when (resource?.status) {
                Status.SUCCESS -> {
                    // The key is per bundle, so bundleId 42 gives "bundle_rerouting_done_42".
                    val key = "bundle_rerouting_done_" + controller.deliveryActivity?.bundleId
                    val editor = PreferenceHolder.sharedPreferences.edit()
                    // The flag is saved as the string "true", so it must be read back with
                    // getString.
                    editor.putString(key, true.toString())
                    editor.apply()
                    controller.finishDelivery()
                }
                Status.ERROR -> controller.baseActivity.handleError(resource!!.code, resource.message)
                else -> {}
            }
            else -> when (resource!!.status) {
                Status.SUCCESS -> {
                    // Loading is hidden on every success, but the screen is swapped only when an
                    // order is current.
                    controller.baseActivity.hideLoadingDelayed()
                    if (controller.currentOrder != null) {
                        val bundleEditor = PreferenceHolder.sharedPreferences.edit()
                        bundleEditor.putString("app_bg_state_order_delivery_bundle_id", "")
                        bundleEditor.apply()
                        val orderEditor = PreferenceHolder.sharedPreferences.edit()
                        orderEditor.putString("app_bg_state_order_delivery_order_id", "")
                        orderEditor.apply()
                        (controller.baseActivity as DeliveryActivity).replaceFragment(R.id.container, DeliveryFragment())
                    }
                }
                Status.ERROR -> controller.baseActivity.handleError(resource.code, resource.message)
                else -> {}
            }
        }
    }
}
