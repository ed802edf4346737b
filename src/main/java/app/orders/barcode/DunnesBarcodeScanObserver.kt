/*
 * Reacts to two streams on the barcode scan screen, with the stream chosen by kind. Kind 0 takes
 * the Resource result of a barcode status update: on success it redraws the stored card, syncs the
 * status into the order's barcode cards, and moves on to the next card still waiting; both success
 * and error are sent to analytics. Any other kind takes a loaded Order, fills the header, rebuilds
 * the product list and the barcode carousel, and refreshes the action button.
 */
package app.orders.barcode

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.json.JsonParser
import app.list.ListItem
import app.main.listeners.PickerCallbacks
import app.model.resource.Resource
import app.orders2.OrderListAdapter2
import app.permission.AmplitudeEvents
import app.prefs.PreferenceKeys
import app.session.SessionHelper
import app.text.TextFormatter
import app.util.SortComparator
import app.util.SortHelper
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.domain.models.Status
import eu.garlatra.picker.view.activities.orders.dunnesBarcodeScan.DunnesBarcodeScanActivity
import kotlin.jvm.internal.Ref

class DunnesBarcodeScanObserver(
    private val activity: DunnesBarcodeScanActivity,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val token = value as Resource<*>?
                val amplitude = AmplitudeEvents.analytics

                // Tracks the outcome together with isConfirmAction, so a confirm and a reset are
                // reported apart.
                fun track(success: Boolean) {
                    amplitude.getInstance()
                    AmplitudeEvents.trackVoucherScan(activity.isConfirmAction, success)
                }

                // A null resource or any status other than SUCCESS and ERROR does nothing, not
                // even tracking.
                when (token?.status) {
                    Status.SUCCESS -> {
                        activity.showLoading()
                        val one = activity.cardOne
                        // cardOne is null when no card action has been recorded; the other fields
                        // are then force-unwrapped, because BarcodeActionClickListener sets them
                        // all together.
                        if (one != null) {
                            activity.bindCardStatus(one, activity.cardTwo!!, activity.statusText!!, activity.barcodeCard!!, activity.barcodeStatus)
                            // Index of the first card still waiting for a scan
                            val orderAttached = Ref.IntRef().apply { element = -1 }
                            if (activity.order != null && activity.order!!.barcodeCards != null) {
                                // Copies the new status onto the card whose barcode matches, then
                                // finds the first card at 0; for example, statuses 1,0,0 after the
                                // update give index 1.
                                activity.order!!.barcodeCards!!.forEachIndexed { i, card ->
                                    val code = card.barcode
                                    if (code == activity.barcodeCard?.barcode) {
                                        card.status = activity.barcodeStatus
                                    }
                                    if (card.status == 0 && orderAttached.element == -1) {
                                        orderAttached.element = i
                                    }
                                }
                            }

                            activity.updateActionButton()
                            if (orderAttached.element != -1) {
                                // The switch is posted 100 ms later on the main looper, not run
                                // right away, and only when some card is still at 0.
                                val handler = Handler(Looper.getMainLooper())
                                val runnable = Runnable { activity.switchProduct(orderAttached.element) }
                                handler.postDelayed(runnable, 100)
                            }
                        }
                        track(true)
                    }
                    Status.ERROR -> {
                        val message = token?.message
                        val code = token?.code
                        activity.showError(code, message)
                        track(false)
                    }
                    else -> {}
                }
            }
            else -> {
                // Any value that is not an Order throws ClassCastException here.
                val order = value as Order
                activity.order = order
                val numberKey = PreferenceKeys.buildKey(activity.orderId, "order_alpha_number_")
                // The stored number defaults to empty, and with no number the order number, its
                // background and the customer name are all left unset.
                val number = SessionHelper.sharedPreferences.getString(numberKey, "").toString()
                if (!TextUtils.isEmpty(number)) {
                    activity.viewBinding?.orderNumberView?.text = number
                    activity.viewBinding?.orderNumberView?.background = SessionHelper.j(activity, number)
                    activity.viewBinding?.let {
                        TextFormatter.setFormattedText(2131952473, it.customerNameView, activity.order!!.consumerName)
                    }
                }
                val delivery = activity.order
                // A null order or a false or null preference takes the second icon and label.
                if (delivery?.deliveryPreference == true) {
                    activity.viewBinding?.deliveryIcon?.setBackgroundResource(2131231012)
                    activity.viewBinding?.deliveryLabel?.text = activity.getString(2131952555)
                } else {
                    activity.viewBinding?.deliveryIcon?.setBackgroundResource(2131231107)
                    activity.viewBinding?.deliveryLabel?.text = activity.getString(2131952447)
                }

                // Each emission clears the card list and installs a new adapter, so repeated
                // orders replace the list rather than add to it; a null product list throws.
                activity.cardList.clear()
                val sortedProducts = ArrayList<OrderProduct>()
                val products = activity.order!!.orderProducts!!
                sortedProducts.addAll(products)
                SortHelper.sortWithComparator(sortedProducts, SortComparator(27))
                activity.cardList.addAll(sortedProducts)
                activity.adapter = OrderListAdapter2(activity, activity.cardList, 0)
                activity.viewBinding?.productList?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                activity.viewBinding?.productList?.adapter = activity.adapter
                activity.viewBinding?.let {
                    val list = activity.order!!.orderProducts!!
                    TextFormatter.setFormattedCount(it.productCountView, 2131952560, list.size.toString(), activity.getString(2131952421))
                }

                val barcodes = activity.order?.barcodeCards
                // The carousel shows only when at least one barcode card exists; each card is
                // serialised to JSON under "tag_item", and orderIdsList is cleared first so items
                // are not duplicated.
                if (barcodes?.isNotEmpty() == true) {
                    activity.viewBinding?.carousel?.visibility = View.VISIBLE
                    val cards = activity.order!!.barcodeCards!!
                    val codeList = activity.orderIdsList
                    codeList.clear()
                    cards.forEach { barcode ->
                        val item = HashMap<String, String>()
                        item["tag_item"] = JsonParser().toJson(barcode)
                        codeList.add(ListItem(item))
                    }
                    activity.viewBinding?.carousel?.data = codeList
                    activity.viewBinding?.carousel
                        ?.setCarouselListener(PickerCallbacks(8, activity))
                } else {
                    activity.viewBinding?.carousel?.visibility = View.GONE
                }
                activity.updateActionButton()
            }
        }
    }
}
