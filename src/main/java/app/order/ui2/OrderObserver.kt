/*
 * Reacts to the order screen's streams, and the constructor's type picks which stream a single
 * instance handles; values arrive as Any and are cast to a Resource, or to a bare Order for type
 * 4. The order list result replaces the activity's orders, selects the current order and requests
 * details for every order, and each details result is then counted against the merged orders and
 * persisted. Types 2 and 3 act only on success, and a reloaded order is swapped into the list
 * before the shopping list steps back one position. Everything runs in the activity's scope, so
 * its order list, current order and details list are the shared state.
 */
package app.order.ui2

import android.view.View
import androidx.lifecycle.Observer
import app.model.resource.Resource
import app.chat.FilterItem
import eu.garlatra.domain.models.Status
import eu.garlatra.domain.models.TimeLine
import eu.garlatra.picker.view.customVews.CustomTimelineTopView
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.Order
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.order.OrderActivity

class OrderObserver(private val activity: OrderActivity, private val type: Int) : Observer<Any> {
    override fun onChanged(value: Any): Unit = with(activity) {
        when (type) {
            0    -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        val ords = resource.data as List<Order>
                        // The activity's own list is cleared and refilled in place, so anything
                        // holding the same list sees the new contents.
                        val co    = orders
                        co.clear()
                        co.addAll(ords)

                        // The last order whose id matches orderId wins; currentOrder is not reset
                        // first, so with no match it keeps the value it already had.
                        for (order in ords) {
                            if (orderId != null && order.orderID == orderId!!.toLong())
                                currentOrder = order
                        }

                        if (currentOrder != null) {
                            loadMergeState()
                            amplitudeDetails.clear()
                            // loop and load details for all orders
                            var order: Order
                            // Details are requested for every listed order, not only the current
                            // one, which is why amplitudeDetails is emptied just before.
                            for (i in 0 until co.size) {
                                order = co[i]
                                viewModel.loadOrderDetails(order.orderID)
                            }
                        } else {
                            // With no current order the screen reports a general error, returns
                            // result code -1 and closes.
                            showErrorMessage(getString(R.string.general_error_msg))
                            setResult(-1)
                            finish()
                        }
                    }

                    Status.ERROR   -> {
                        // Only the list and details branches bring the bottom navigation back on
                        // error.
                        showBottomNav()
                        handleError(resource.code, resource.message)
                    }

                    else           -> {}
                }
            }

            1    -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        val initialDetails = resource.data as AmplitudeOrderDetails
                        // The merged count stays 1 unless at least two orders are merged: with
                        // three merged ids, 3 is set on the details and persisted, while a single
                        // merged id leaves mergedOrdersCount untouched and persists 1.
                        var initialCOCount = 1

                        if (mergedOrderIds.size >= 2) {
                            initialCOCount = mergedOrderIds.size
                            initialDetails.mergedOrdersCount = initialCOCount
                        }

                        amplitudeDetails.add(initialDetails)
                        viewModel.persistAmplitudeDetails(initialDetails.orderID, initialCOCount)
                    }

                    Status.ERROR   -> {
                        showBottomNav()
                        handleError(resource.code, resource.message)
                    }

                    else           -> {}
                }
            }

            2    -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoadingDelayed()
                        // On success the order is re-read by passing a null intent to
                        // handleIntent.
                        handleIntent(null)
                    }

                    Status.ERROR   -> handleError(resource.code, resource.message)
                    else           -> {}
                }
            }

            3    -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        hideLoadingDelayed()
                        // Here only the order with intentOrderId is reloaded, not the intent.
                        viewModel.reloadOrder(intentOrderId)
                    }

                    Status.ERROR   -> handleError(resource.code, resource.message)
                    else           -> {}
                }
            }

            4    -> {
                // Unlike every other branch, this value is a bare Order, not a Resource.
                val order = value as Order
                val co = orders
                val cx = ArrayList<Order>()
                var opdr: Order

                // The entry with the reloaded order's id is swapped for the new order in the same
                // position. For example, with [5, 7, 9] and id 7 only the middle entry changes.
                for (i in 0 until co.size) {
                    opdr = co[i]
                    if (order.orderID == opdr.orderID)
                        cx.add(order)
                    else
                        cx.add(opdr)
                }
                co.clear()
                co.addAll(cx)

                // Merge state is recomputed from the updated list, as after the full list load.
                loadMergeState()

                // step the shopping list back one position and refresh the selected item
                val fragment = shoppingListFragment
                val position = fragment.currentPosition
                // At position 0 nothing scrolls and no item is re-selected.
                if (position > 0) {
                    fragment.verticalLayout?.scrollToPosition(position - 1)
                    val adapter = fragment.categoryAdapter
                    if (adapter != null) {
                        // currentPosition is read again after the scroll; with position 3 the list
                        // scrolls to 2, and only the item whose index equals the re-read position
                        // is marked selected.
                        val selectedPosition = fragment.currentPosition
                        val items = fragment.categoryItems
                        for (index in 0 until items.size) {
                            (items[index] as FilterItem).selected = index == selectedPosition
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }

            else -> {
                val resource = value as Resource<*>
                when (resource.status) {
                    Status.SUCCESS -> {
                        val segments = resource.data as List<TimeLine>?
                        if (segments!=null && !segments.isEmpty()) {
                            (binding?.editField as CustomTimelineTopView?)
                                ?.setOnlyLeftTimeLine(segments)
                            binding?.editField?.visibility = View.VISIBLE
                        }

                    }

                    else           -> {}
                }
            }
        }
    }
}
