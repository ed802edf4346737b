/*
 * Handles clicks for three delivery actions, chosen by the type code passed in at construction: 1
 * reports arrival at the destination, 2 calls the customer, and any other value starts navigation.
 * Every branch works through the DeliveryMapFragment controller, reading its current order and
 * using its view model, activity and result launcher. Arrival clears the saved bundle and order
 * ids in shared preferences, then shows loading and submits the destination. A call goes through
 * CallManager's voice activity when the stored user has twilioIsActive set, and through the system
 * dialer otherwise.
 */
package app.delivery.listeners

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.support.v4.media.session.PreferenceHolder
import android.view.View
import androidx.core.content.ContextCompat
import app.permission.AmplitudeEvents
import app.permission.AnalyticsEvent
import app.permission.CallManager
import app.permission.PermissionManager
import eu.garlatra.domain.models.User
import json.JsonParser

class DeliveryClickListener(private val controller: DeliveryMapFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            1 -> {
                // Arrival only acts when an order is selected; with no current order the click
                // does nothing.
                if (controller.currentOrder != null) {
                    AmplitudeEvents.analytics.getInstance()
                    AmplitudeEvents.getInstance().trackOnRouteToCustomer("At Destination")
                    // Both saved ids are overwritten with empty strings, each through its own
                    // editor, before the request goes out.
                    val bundleEditor = PreferenceHolder.sharedPreferences.edit()
                    bundleEditor.putString("app_bg_state_order_delivery_bundle_id", "")
                    bundleEditor.apply()
                    val orderEditor = PreferenceHolder.sharedPreferences.edit()
                    orderEditor.putString("app_bg_state_order_delivery_order_id", "")
                    orderEditor.apply()

                    controller.baseActivity.showLoading()
                    controller.viewModel.submitOrderDestination(controller.currentOrder.orderID)
                }
            }
            2 -> {
                val json = JsonParser()
                // The user comes from the JSON saved under "user_data"; a null user takes the
                // dialer branch.
                val user: User? = json.fromJson(User::class.java, PreferenceHolder.sharedPreferences.getString("user_data", null))
                if (user != null && user.twilioIsActive) {
                    // The order is marked as working before the voice screen opens, and that
                    // screen's result returns through the controller's resultLauncher.
                    controller.viewModel.markWorkingOrder(controller.currentOrder.orderID)
                    CallManager.openVoiceActivity(controller.baseActivity, controller.resultLauncher, controller.currentOrder.phone, controller.currentOrder.consumerName)
                } else {
                    // Without an active voice setup the order is marked as calling, and the phone
                    // app places the call.
                    controller.viewModel.markCallingOrder(controller.currentOrder.orderID)
                    if (PermissionManager.requestCallPhonePermission(controller.baseActivity)) {
                        AmplitudeEvents.getInstance().trackMakeCall(AnalyticsEvent.DELIVERY, controller.currentOrder.orderID, controller.deliveryActivity?.orderDetails)
                        val intent = Intent(Intent.ACTION_CALL)
                        intent.data = Uri.parse("tel:" + controller.currentOrder.phone)
                        // ACTION_CALL needs CALL_PHONE, so the grant is checked again right before
                        // the activity is started.
                        if (ContextCompat.checkSelfPermission(controller.baseActivity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            controller.startActivity(intent)
                        }
                    }
                }
            }
            else -> {
                // Any type other than 1 or 2, including 0, lands here.
                controller.startNavigation()
            }
        }
    }

}
