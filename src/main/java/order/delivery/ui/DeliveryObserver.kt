/*
 * Reacts to the delivery screen's LiveData, with the constructor index choosing the branch. Index
 * 0 finds the activity's current order in the loaded list and builds the product list, headers,
 * bag info, date-of-birth input and click listeners for it. Index 1 handles the delivery
 * submission result. On success it deletes that order's stored preferences, logs an event, and
 * either finishes the order or opens a dialog when the activity holds more orders. The remaining
 * index handles the product result, and both resource branches pass errors to the activity.
 */
package order.delivery.ui

import app.orders2.OrderProductAdapter
import analytics.EventTracker
import android.support.v4.media.session.AppPreferences
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dialog.DialogAction
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.domain.models.atDestination.AtDestinationDOBItem
import eu.garlatra.picker.view.activities.orders.delivery.DeliveryActivity
import io.sentry.config.showAlertDialog
import items.OrderProductHeader
import app.model.resource.Resource
import resource.Status
import ui.ViewAccessibility
import java.util.Locale

class DeliveryObserver(@JvmField val fragment: DeliveryFragment, @JvmField val index: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                val orders: List<Order> = value as List<Order>
                // Loading is hidden before the search, so it is hidden even when no order matches.
                fragment.baseActivity().hideLoadingDelayed()
                for (loadedOrder in orders) {
                    val currentOrderId =
                        (fragment.baseActivity() as DeliveryActivity).currentOrderId

                    // Every order whose id matches rebuilds the screen, so with duplicate ids the
                    // last one wins.
                    if (currentOrderId!! == loadedOrder.orderID) {
                        fragment.order = loadedOrder
                        (fragment.binding!!.alcoholLayout as LinearLayout).visibility = View.GONE
                        (fragment.binding!!.bagInfoLayout as LinearLayout).visibility = View.GONE
                        // The adapter is built over the shared products list, which is cleared
                        // here and then filled by the code below.
                        fragment.products.clear()
                        // The fresh adapter wraps the products list that was just cleared, and the
                        // list is refilled below before notifyDataSetChanged.
                        fragment.destinationAdapter = OrderProductAdapter(
                            fragment.baseActivity(),
                            fragment.products
                        )
                        (fragment.binding!!.productsList as RecyclerView).layoutManager = LinearLayoutManager(
                            fragment.baseActivity()
                        )
                        (fragment.binding!!.productsList as RecyclerView).adapter =
                            fragment.destinationAdapter

                        // Type 2 orders ask for the destination; other orders list their products.
                        if (loadedOrder.orderProcessType == null || Integer.valueOf(loadedOrder.orderProcessType.toInt()) != 2) {
                            // For process type 3, the bag line formats bag count and overall
                            // product count as strings; for example, 4 bags and 12 products pass
                            // "4" and "12".
                            if (loadedOrder.orderProcessType != null && 3 == Integer.valueOf(
                                    loadedOrder.orderProcessType.toInt()
                                )
                            ) {
                                (fragment.binding!!.bagInfoLayout as LinearLayout).visibility = View.VISIBLE
                                (fragment.binding!!.bagInfo as TextView).text = String.format(
                                    Locale.US,
                                    fragment.getString(2131952290),
                                    loadedOrder.bagCount.toString(),
                                    loadedOrder.overallProductCount.toString()
                                )
                            }

                            // A product can fall into several buckets at once; a picked,
                            // substituted product appears in both the picked and the substitution
                            // sections.
                            val list: MutableList<OrderProduct> = ArrayList<OrderProduct>()
                            val substitutions: MutableList<OrderProduct> = ArrayList<OrderProduct>()
                            val cancellations: MutableList<OrderProduct> = ArrayList<OrderProduct>()

                            val pickedHeader: OrderProductHeader =
                                OrderProductHeader(fragment.getString(2131952488))
                            val canceledHeader: OrderProductHeader =
                                OrderProductHeader(fragment.getString(2131952844))
                            val substitutionHeader: OrderProductHeader =
                                OrderProductHeader(fragment.getString(2131952845))

                            // orderProducts!! throws if the order has no product list.
                            for (p in loadedOrder.orderProducts!!) {
                                if (p.isPicked == true) {
                                    list.add(p)
                                }
                                if (p.isRemoved()) {
                                    cancellations.add(p)
                                }
                                if (p.isSubstituted()) {
                                    substitutions.add(p)

                                    if (p.substitutedByProduct != null) {
                                        val substitutedProduct: OrderProduct =
                                            p.substitutedByProduct!!
                                        // The replacement gets status -354 before it is listed
                                        // right after the product it replaces.
                                        substitutedProduct.orderProductStatus = -354
                                        substitutions.add(substitutedProduct)
                                    }
                                }
                            }

                            // The picked header is always added, even when nothing is picked; the
                            // substitution and cancellation headers appear only when their
                            // sections have items.
                            fragment.products.add(pickedHeader)
                            fragment.products.addAll(list)

                            if (substitutions.size > 0) {
                                fragment.products.add(substitutionHeader)
                                fragment.products.addAll(substitutions)
                            }
                            if (cancellations.size > 0) {
                                fragment.products.add(canceledHeader)
                                fragment.products.addAll(cancellations)
                            }
                        } else {
                            (fragment.binding!!.headerText as TextView).text =
                                fragment.getString(2131952337)

                            // For an alcohol order, a date-of-birth item is added and dobValid
                            // marks that a date will be passed on submit.
                            if (loadedOrder.containsAlcohol == true) {
                                fragment.products.add(AtDestinationDOBItem())
                                fragment.destinationAdapter.dobValid = true
                            }
                            (fragment.binding!!.alcoholLayout as LinearLayout).visibility = View.VISIBLE
                            // fragment.order was set to this order above, so the button starts
                            // disabled exactly when it contains alcohol.
                            if (fragment.order != null && fragment.order!!.containsAlcohol == true) {
                                (fragment.binding!!.actionButton as Button).isEnabled = false
                            }
                        }

                        (fragment.binding!!.actionButton as Button).setOnClickListener(
                            DeliveryClickListener(
                                fragment, 0
                            )
                        )
                        (fragment.binding!!.destinationLayout as LinearLayout).setOnClickListener(
                            DeliveryClickListener(
                                fragment, 1
                            )
                        )
                        // Both listeners are set after the branches, so they exist whichever
                        // layout was chosen.
                        ViewAccessibility.enable(fragment.binding!!.actionButton as Button)

                        // When a date of birth is needed, entering it in the list submits the
                        // destination straight away.
                        if (fragment.destinationAdapter.dobValid) {
                            fragment.destinationAdapter.inputListener = { dateString: String ->
                                fragment.submitDestination(
                                    dateString
                                )
                            }
                        }
                        fragment.destinationAdapter.notifyDataSetChanged()
                    }
                }
            }

            1 -> {
                val resource: Resource<*> = value as Resource<*>
                // Only SUCCESS and ERROR are handled; any other status leaves the screen as it is.
                when (resource.status) {
                    Status.SUCCESS -> {
                        fragment.baseActivity().hideLoadingDelayed()
                        val completedOrderId =
                            (fragment.baseActivity() as DeliveryActivity).currentOrderId!!

                        // With order id 42, the keys become "order_customer_called_42" and
                        // "order_deliver_by42"; some prefixes end in an underscore and some do
                        // not.
                        removePreference("order_customer_called_$completedOrderId")
                        removePreference("order_alpha_number_$completedOrderId")
                        removePreference("order_deliver_by$completedOrderId")
                        removePreference("pref_order_checked_for_merge$completedOrderId")
                        removePreference("pref_order_bag_selected$completedOrderId")
                        removePreference("pref_order_receipt_input$completedOrderId")
                        removePreference("pref_order_receipt_input_repeat$completedOrderId")
                        removePreference("order_conversation_red_mess$completedOrderId")
                        removePreference("order_conversation_not_send_messages$completedOrderId")
                        removePreference("order_dunnes_barcode_empty_presses$completedOrderId")

                        val session = EventTracker.session
                        session.ensureStarted()
                        session.ensureStarted()
                        // The tracker session is started before the event is logged.
                        EventTracker.logEvent("Order delivered")

                        // With at most one order in the activity, the current order is finished;
                        // otherwise a dialog is shown, and its DialogAction keeps the fragment.
                        if ((fragment.baseActivity() as DeliveryActivity).orders!!.size <= 1) {
                            (fragment.baseActivity() as DeliveryActivity).finishCurrentOrder()
                        } else {
                            showAlertDialog(
                                fragment.baseActivity(),
                                fragment.getString(2131952329),
                                fragment.getString(2131952328),
                                fragment.getString(2131952464),
                                null,
                                null,
                                DialogAction(7, fragment)
                            )
                        }
                    }

                    Status.ERROR -> fragment.baseActivity()
                        .showError(resource.code, resource.message)

                    else -> {}
                }
            }

            else -> {
                val resource: Resource<*> = value as Resource<*>
                // The product result follows the same SUCCESS and ERROR handling as the delivery
                // result.
                when (resource.status) {
                    Status.SUCCESS -> {
                        fragment.baseActivity().hideLoadingDelayed()
                        fragment.orderProduct
                    }

                    Status.ERROR -> fragment.baseActivity()
                        .showError(resource.code, resource.message)

                    else -> {}
                }
            }
        }
    }
}

/**
 * Each key gets its own editor, and apply writes the removal without waiting for it to reach disk.
 */
private fun removePreference(key: String) {
    val editor = AppPreferences.sharedPreferences.edit()
    editor.remove(key)
    editor.apply()
}
