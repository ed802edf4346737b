/*
 * Toolbar click listener that opens a screen from the toolbar's order data. Kind 0 starts consumer
 * info with the item list and order id, and any other kind starts chat for the toolbar's entries.
 * Each does nothing when the data it needs is null or empty.
 */
package app.click

import android.content.Context
import android.content.Intent
import android.view.View
import eu.garlatra.picker.view.activities.orders.chat.ChatActivity
import eu.garlatra.picker.view.activities.orders.consumerinfo.ConsumerInfoActivity
import eu.garlatra.picker.view.customVews.CustomToolbar

class ToolbarClickListener(val toolbar: CustomToolbar , val context: Context , val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> if (toolbar.itemList != null && toolbar.orderId != null) {
                val intent = Intent(context , ConsumerInfoActivity::class.java)
                intent.putExtra("tag_order_ids" , toolbar.itemList)
                intent.putExtra("tag_bundle_id" , toolbar.orderId)

                context.startActivity(intent)
            }
            else -> if ((toolbar.orderId != null) && (toolbar.entries != null
                        && toolbar.entries!!.size > 0)
            ) {
                // Chat receives the first entry's order id and three lists built in entry order,
                // so index i of names, ids and phones always belongs to the same order. A null
                // name or phone is stored as the text "null".
                val intent = Intent(context , ChatActivity::class.java).also {
                    it.putExtra(
                        "tag_order_id" ,
                        toolbar.entries?.get(0)?.orderID
                    )

                    it.putExtra("tag_bundle_id" , toolbar.orderId)

                    val orders = ArrayList<String>()
                    val ordersIds = ArrayList<Long>()
                    val consumerPhones = ArrayList<String>()

                    toolbar.entries!!.forEach { order ->
                        orders.add("${order.orderName}")
                        ordersIds.add(order.orderID)
                        consumerPhones.add("${order.phone}")
                    }

                    it.putExtra("tag_orders" , orders)
                    it.putExtra("tag_order_ids" , ordersIds)
                    it.putExtra("tag_consumer_phones" , consumerPhones)
                }

                // The activity is started from the given context, not from the toolbar's view.
                context.startActivity(intent)
            }
        }
    }
}
