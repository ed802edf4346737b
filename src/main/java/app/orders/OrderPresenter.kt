package app.orders

import app.orders2.OrderListAdapter
import eu.garlatra.picker.view.activities.orders.order.OrderActivity

/**
 * The order list's presenter (the order screen's shopping list fragment): the activity it opens
 * screens on, the list adapter, the clicked product's position and the selected row's position.
 */
interface OrderPresenter {
    var productPosition: Int
    var selectedItemPosition: Int
    val itemsAdapter: OrderListAdapter?

    fun getOrderActivity(): OrderActivity
}
