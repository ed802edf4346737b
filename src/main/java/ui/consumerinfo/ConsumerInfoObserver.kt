/*
 * LiveData observer for the consumer info screen whose behaviour depends on case. Case 0 stores
 * order details on the activity, case 1 rebuilds the per-order consumer views from a new order
 * list, and any other case reacts to a loading resource. Case 1 keeps only orders whose id is in
 * the activity's selected ids and removes previously added carousel views. It then either starts
 * checkout tracking once when nothing matches or inflates one view per kept order. Results of view
 * model calls come back through OrderResultHandler, which writes into view model values that other
 * observers read.
 */
package ui.consumerinfo

import analytics.AnalyticsFactory
import android.support.v4.media.session.b_2
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import cards.BarcodeCarouselListener
import carousel.ListItem
import app.model.resource.Resource
import common.Status
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.Order
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.consumerinfo.ConsumerInfoActivity
import eu.garlatra.picker.view.customVews.CustomAlphaNumber
import json.JsonConverter
import listeners.OrderClickListener
import org.imaginativeworld.whynotimagecarousel.ImageCarousel
import org.json.JSONObject
import views.ViewAccessibility

class ConsumerInfoObserver<T>(
    private val activity: ConsumerInfoActivity,
    private val case: Int
) : Observer<T> {

    /**
     * Last order id passed to observeOrder by this observer instance. It stops the same order
     * observation from being registered again on every list update.
     */
    private var observedOrderId: Long? = null

    override fun onChanged(t: T) {
        when (case) {
            0 -> {
                activity.orderDetails = t as AmplitudeOrderDetails
            }
            1 -> {
                // Each element is cast to Order, so a non-Order item throws ClassCastException.
                val list = t as List<*>
                val orders = activity.orders
                // orders and consumerNames are cleared and refilled in place. Both are appended
                // together, so their indexes stay aligned.
                orders.clear()
                val consumerNames = activity.consumerNames
                consumerNames.clear()
                for (item in list) {
                    val order = item as Order
                    if (activity.selectedIds.contains(order.orderID)) {
                        orders.add(order)
                        consumerNames.add(order.consumerName.toString())
                    }
                }
                // A null binding skips the removal loop entirely.
                val container = activity.binding?.first as LinearLayout?
                if (container != null) {
                    // Walks from last to first so removeViewAt does not shift indexes still to be
                    // visited. For example, with children A (carousel), B and C (carousel), j=2
                    // removes C, j=1 keeps B and j=0 removes A.
                    for (j in container.childCount - 1 downTo 0) {
                        val oldCarousel = container.getChildAt(j)
                            .findViewById<ImageCarousel>(R.id.consumerCarousel) ?: continue
                        // Each carousel was added as a lifecycle observer when it was built, so it
                        // is unregistered before its view is dropped.
                        activity.lifecycle.removeObserver(oldCarousel)
                        container.removeViewAt(j)
                    }
                }
                // The checked flag makes the empty case show loading and start checkout tracking
                // only once per activity, however often an empty list arrives.
                if (orders.size == 0) {
                    if (!activity.checked) {
                        activity.checked = true
                        activity.showLoading()
                        activity.viewModel.analytics.trackCheckout(
                            activity.bundleId,
                            OrderResultHandler(activity.viewModel, 3),
                            null
                        )
                    }
                } else {
                    AnalyticsFactory.instance.identifyUser()
                    AnalyticsFactory.sendEvent(JSONObject(), "Customer Info")

                    // Only the first selected id is observed. selectedIds is non-empty here
                    // because at least one order matched it.
                    val orderId = activity.selectedIds[0].toLong()
                    // observedOrderId starts null, so the first non-empty list always registers an
                    // observation.
                    if (observedOrderId != orderId) {
                        observedOrderId = orderId
                        activity.viewModel.orderRepository.observeOrder(
                            orderId,
                            OrderResultHandler(activity.viewModel, 1)
                        )
                    }

                    val inflater = LayoutInflater.from(activity)

                    for (i in 0 until orders.size) {
                        val order = orders[i]

                        // With a null parent, attachToRoot has no effect. The view is added to the
                        // container further down.
                        val inflate = inflater.inflate(R.layout.view_consumer_info, null, true)
                        val consumerCardNumber =
                            inflate.findViewById<CustomAlphaNumber>(R.id.consumerCardNumber)
                        val tvOrderStatus = inflate.findViewById<TextView>(R.id.tvOrderStatus)

                        val tvPhoneNumber = inflate.findViewById<TextView>(R.id.tvPhoneNumber)
                        val ivDeliveryPreference =
                            inflate.findViewById<ImageView>(R.id.ivDeliveryPreference)
                        val ivSubstitutionPreference =
                            inflate.findViewById<ImageView>(R.id.ivSubstitutionPreference)
                        val consumerCarousel =
                            inflate.findViewById<ImageCarousel>(R.id.consumerCarousel)
                        // The card-number block appears only when more than one order is shown.
                        // With two orders, each view gets its alpha number and name; with one
                        // order, the block is hidden.
                        if (orders.size > 1) {
                            consumerCardNumber.visibility = View.VISIBLE
                            val orderNumber = order.orderID
                            val name = order.consumerName
                            val key = "order_alpha_number_$orderNumber"
                            // The lookup defaults to an empty string, so a missing entry hides the
                            // alpha-number text view.
                            val alphaNumber = b_2.b.getString(key, "").toString()
                            if (!TextUtils.isEmpty(alphaNumber)) {
                                (consumerCardNumber.viewBinding.first as TextView?)?.visibility = View.VISIBLE
                                (consumerCardNumber.viewBinding.first as TextView?)?.text = alphaNumber
                                (consumerCardNumber.viewBinding.first as TextView?)?.background =
                                    b_2.j(consumerCardNumber.context, alphaNumber)
                            } else {
                                (consumerCardNumber.viewBinding.first as TextView?)?.visibility = View.GONE
                            }
                            // A null or empty name hides the name view. Otherwise only its text is
                            // set, and its visibility stays as inflated.
                            if (name == null || name.isEmpty()) {
                                (consumerCardNumber.viewBinding.second as TextView?)?.visibility = View.GONE
                            } else {
                                (consumerCardNumber.viewBinding.second as TextView?)?.text = name
                            }
                        } else {
                            consumerCardNumber.visibility = View.GONE
                        }
                        tvPhoneNumber.text = order.phone

                        // showBarcodeCards is nullable, and only an explicit true reaches the
                        // carousel setup. Null or false leaves the carousel as inflated.
                        if (order.showBarcodeCards == true) {
                            if (order.barcodeCards == null || order.barcodeCards!!.isEmpty()) {
                                consumerCarousel.visibility = View.GONE
                            } else {
                                consumerCarousel.visibility = View.VISIBLE
                                // Registered on the activity lifecycle. The removal loop above
                                // unregisters it on the next rebuild.
                                activity.lifecycle.addObserver(consumerCarousel)
                                val models: MutableList<ListItem> = ArrayList()
                                for (data in order.barcodeCards!!) {

                                    val map: MutableMap<String, String> = HashMap()
                                    // Each card is serialised to JSON under the tag_item key,
                                    // giving one ListItem per card.
                                    map["tag_item"] = JsonConverter().toJson(data)
                                    models.add(ListItem(map))
                                }

                                consumerCarousel.setData(models)
                                consumerCarousel.setCarouselListener(BarcodeCarouselListener(activity))
                            }
                        }
                        // i is the position within the filtered orders list, not within the
                        // incoming list.
                        tvPhoneNumber.setOnClickListener(OrderClickListener(i, 1, activity, order))
                        val binding = activity.binding
                        // If the binding is null, the view is built and configured but never
                        // attached.
                        if (binding != null) {
                            (binding.first as LinearLayout).addView(inflate)
                        }
                        ViewAccessibility.configure(tvPhoneNumber)
                        // A null delivery preference leaves the icon as inflated and the status
                        // text unset. True shows the delivery icon and text; false shows pickup.
                        if (order.deliveryPreference != null) {
                            ivDeliveryPreference.visibility = View.VISIBLE
                            if (order.deliveryPreference!!) {
                                ivDeliveryPreference.setBackgroundResource(R.drawable.ic_delivery)
                                tvOrderStatus.text =
                                    activity.getString(R.string.delivery_preference_enabled)
                            } else {
                                ivDeliveryPreference.setBackgroundResource(R.drawable.ic_pickup)
                                tvOrderStatus.text =
                                    activity.getString(R.string.delivery_preference_disabled)
                            }
                        }
                        // Same rule for substitution: null leaves the icon untouched, true shows
                        // the enabled icon and false the disabled one.
                        if (order.substitutionPreference != null) {
                            ivSubstitutionPreference.visibility = View.VISIBLE
                            if (order.substitutionPreference!!) {
                                ivSubstitutionPreference.setBackgroundResource(R.drawable.ic_sub_enabled)
                            } else {
                                ivSubstitutionPreference.setBackgroundResource(R.drawable.ic_sub_disabled)
                            }
                        }
                    }
                }
            }
            else -> {
                // SUCCESS hides loading and asks analytics to finish. ERROR only hides loading,
                // and other statuses do nothing.
                val resource = t as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        activity.hideLoading()
                        val viewModel = activity.viewModel
                        // The completion result reaches the view model's completed value through
                        // OrderResultHandler case 2.
                        viewModel.analytics.fetchCompleted(OrderResultHandler(viewModel, 2))
                    }
                    Status.ERROR -> {
                        activity.hideLoading()
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
