/*
 * Handles clicks for the bundle screen's buttons, with the action chosen by the caseIndex fixed at
 * construction. The actions are: requesting a bundle, checking that a bundle is alive, starting a
 * decline, logging an event and opening history, opening the first order's details, showing an
 * info popup, or flashing a button. The listener only starts these actions and reads no results.
 */
package app.orders

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import app.permission.AmplitudeEvents
import eu.garlatra.picker.R
import eu.garlatra.picker.firebase.MyFirebaseMessagingService
import eu.garlatra.picker.view.activities.main.MainActivity
import eu.garlatra.picker.view.activities.orders.declineReason.DeclineReasonActivity
import org.json.JSONException
import org.json.JSONObject

/**
 * Index 7 and any unknown index both flash the button.
 */
class OrderClickListener(private val fragment: BundleFragment, private val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (caseIndex) {
            0 -> {
                // The overlay is shown before the request so the screen is blocked while it runs.
                fragment.hostActivity().showLoading()
                fragment.viewModel.requestBundle()
            }
            // With no orderBundle the click does nothing.
            1 -> if (fragment.orderBundle != null) {
                val bundleId = fragment.orderBundle!!.bundleId
                fragment.hostActivity().showLoading()
                fragment.viewModel.singleObserveBundleAlive(bundleId.toString())
            }
            2 -> {
                // The incoming-order vibration is stopped first. The decline itself is not sent
                // here, only DeclineReasonActivity is launched.
                val vibrator = MyFirebaseMessagingService.vibrator
                if (vibrator != null) {
                    vibrator.cancel()
                    MyFirebaseMessagingService.isVibrating = false
                }
                val intent = Intent(fragment.hostActivity(), DeclineReasonActivity::class.java)
                fragment.activityLauncher?.launch(intent)
            }
            3 -> {
                AmplitudeEvents.getInstance()
                val jsonObject = JSONObject()
                try {
                    // If put throws, the stack trace is printed and the event is still sent with
                    // whatever the object holds.
                    jsonObject.put("Action", "Message Clicked")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                AmplitudeEvents.sendEvent(jsonObject, "Fire Card Message Shown")
                (fragment.hostActivity() as MainActivity).showHistoryFragment()
            }
            // This runs only when the stored body has a non-empty order list. Setting flagged lets
            // BundleObserver case 1 launch DeliveryActivity directly on its next unchanged update.
            4 -> if (fragment.bundleBody != null && fragment.bundleBody!!.lstOrder != null
                && fragment.bundleBody!!.lstOrder!!.orders != null &&
                fragment.bundleBody!!.lstOrder!!.orders.isNotEmpty()) {
                fragment.flagged = true
                fragment.openOrderDetails(fragment.bundleBody!!.lstOrder!!.orders[0])
            }
            5 -> if (fragment.bundleBody != null && fragment.bundleBody!!.lstOrder != null
                && fragment.bundleBody!!.lstOrder!!.orders != null &&
                fragment.bundleBody!!.lstOrder!!.orders.isNotEmpty()) {
                fragment.flagged = true
                fragment.openOrderDetails(fragment.bundleBody!!.lstOrder!!.orders[0])
            }
            6 -> {
                val inflater = fragment.hostActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val anchorView = fragment.vBinding!!.btnInfo
                // The anchor is passed only for layout parameters; false keeps the view from being
                // attached to it.
                val popupView = inflater.inflate(R.layout.popup_card_list_info, anchorView, false)
                val popupWindow = PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
                // The popup spans the full width, shifted 50 pixels up from the bottom of the
                // anchor.
                popupWindow.showAsDropDown(fragment.vBinding!!.btnInfo, 0, -50)
            }
            7 -> fragment.flashButton()
            else -> fragment.flashButton()
        }
    }
}
