package app.orders

import app.orders2.OrderListAdapter
import eu.garlatra.picker.view.activities.orders.order.OrderActivity

/**
 * The order list's presenter: the activity it opens screens on, the list adapter, the clicked
 * product's position and the selected row's position.
 */
class OrderPresenter(private val orderActivity: OrderActivity) {
    var productPosition: Int = 0
    var selectedItemPosition: Int = 0
    var itemsAdapter: OrderListAdapter? = null

    fun getOrderActivity(): OrderActivity = orderActivity
}
