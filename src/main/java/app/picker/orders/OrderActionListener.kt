/*
 * Handles taps on the order detail screen's call and chat buttons, choosing the branch by the type
 * given at construction. Type 0 starts a call through the owning fragment when the current order
 * allows calls, and otherwise shows a bottom sheet saying the call cannot be made. Any other type
 * opens the chat screen. The chat intent carries the host activity's order and bundle IDs plus
 * three parallel lists built from its orders.
 */
package app.picker.orders

import eu.garlatra.picker.R

import android.content.Intent
import android.view.View
import app.delegate.CallAction
import app.dialog.BottomSheetMessageFragment as BottomSheetMessageDialog
import app.ui.BottomSheetStyle as MessageType
import eu.garlatra.picker.view.activities.orders.chat.ChatActivity

class OrderActionListener(
    val owner: OrderDetailFragment,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type){
            0->{
                // allowCall must be exactly true, so a null activity, a null order or a null flag
                // all lead to the dialog branch.
                if(owner.orderActivity?.currentOrder?.allowCall == true)
                    owner.startCall()
                else{
                    BottomSheetMessageDialog().apply {
                        title = owner.getString(R.string.unable_to_call)
                        subtitle = null
                        message = owner.orderActivity?.currentOrder?.consumerName
                        positiveText = owner.getString(R.string.okay)
                        negativeText = null
                        closable = true
                        negativeAction = null
                        positiveAction = CallAction(19, owner)
                        iconRes = R.drawable.twr_ic_call
                        messageType = MessageType.None
                    }.show(owner.hostActivity().supportFragmentManager, "BottomSheetMessageFragment")
                }
            }
            else->{
                // Nothing happens if the fragment has no OrderActivity yet.
                owner.orderActivity?.let {
                    val intent = Intent(it, ChatActivity::class.java)
                    intent.putExtra("tag_order_id", it.orderId)
                    intent.putExtra("tag_bundle_id", it.bundleId)
                    val orderCustomerName = ArrayList<String>()
                    val orderIds = ArrayList<Long>()
                    val orderPhone = ArrayList<String>()
                    // All three lists are filled in one loop, so index i in each list refers to
                    // the same order. A null name or phone would be stored as the text "null".
                    it.orders.forEach {order->
                        orderCustomerName.add(order.firstName.toString())
                        orderIds.add(order.orderID)
                        orderPhone.add(order.phone.toString())
                    }
                    intent.putExtra("tag_orders", orderCustomerName)
                    intent.putExtra("tag_order_ids", orderIds)
                    intent.putExtra("tag_consumer_phones", orderPhone)
                    it.startActivity(intent)
                }
            }
        }
    }

}
