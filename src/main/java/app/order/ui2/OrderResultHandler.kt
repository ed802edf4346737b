/*
 * Handles the order screen's tab switches and the result codes returned by screens it launched.
 * Most results end in one of three ways: re-reading the intent, moving to another order, or
 * finishing with result code 1005. The activity's orders, orderId and currentOrder are the state
 * read and changed here.
 */
package app.order.ui2

import android.content.Intent
import android.support.v4.media.session.b_2
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import callbacks.OnResultListener
import eu.garlatra.picker.R
import eu.garlatra.picker.view.activities.orders.order.OrderActivity

/**
 * Routes child-screen results by result code. Every branch runs against the order activity, and
 * unknown codes only reload the order details. As the bottom navigation's listener it shows the
 * chosen tab.
 */
class OrderResultHandler(val activity: OrderActivity) : ActivityResultCallback<ActivityResult>, OnResultListener {

    /** Shows the chosen tab's list (shopping, priority or update) and hides the other two. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        with(activity) {
            val selected: Fragment = when (item.itemId) {
                R.id.tab_menu_priority -> flaggedListFragment
                R.id.tab_menu_update -> pickedListFragment
                else -> shoppingListFragment
            }
            val transaction = supportFragmentManager.beginTransaction()
            // All three tab fragments go through a single transaction, so exactly one of them is
            // visible after the commit.
            for (fragment in listOf(shoppingListFragment, flaggedListFragment, pickedListFragment)) {
                if (fragment === selected) transaction.show(fragment) else transaction.hide(fragment)
            }
            // commitAllowingStateLoss does not throw when the activity's state is already saved,
            // but the change can be lost if that state is restored.
            transaction.commitAllowingStateLoss()
        }
        return true
    }

    override fun onActivityResult(result: ActivityResult) {
        with(activity) {
            val intent = result.data
            when (result.resultCode) {
                // Codes 1001 and 1030 both hand the returned intent, which may be null, to
                // handleIntent.
                1001 -> handleIntent(intent)
                1010 -> {
                    loadOrderDetails()
                    // The result must carry data here; a missing adjustment extra gives 0.0.
                    currentOrder.adjustment = intent!!.getDoubleExtra("tag_adjustment", 0.0)
                }

                1015 -> {
                    val completedOrders = orders
                    if (intent != null && intent.hasExtra("tag_next_order")) {
                        // Example: orders 5, 7 and 9 with current order 7 leave 5 and 9, and order
                        // 5 is selected; if the current order was the only one, the list is empty
                        // and the screen finishes with 1005, passing the returned intent on.
                        val nextOrderIds: MutableList<Long> = ArrayList()
                        for (order in completedOrders) nextOrderIds.add(order.orderID)
                        nextOrderIds.remove(orderId)
                        if (nextOrderIds.size > 0) {
                            selectOrder(nextOrderIds[0])
                        } else {
                            setResult(1005, intent)
                            finish()
                        }
                    } else {
                        if (currentOrder != null) {
                            if (intent != null && intent.hasExtra("tag_order_receipt_bracode_scanned")) {
                                for (order in completedOrders) {
                                    // The scan flag, defaulting to true, is copied onto the list
                                    // entry with the current id and onto currentOrder.
                                    if (orderId != null && order.orderID == orderId!!) {
                                        order.receiptBarcodeUploaded =
                                            intent.getBooleanExtra("tag_order_receipt_bracode_scanned", true)
                                    }
                                }
                                currentOrder.receiptBarcodeUploaded =
                                    intent.getBooleanExtra("tag_order_receipt_bracode_scanned", true)

                                // The string stored for this bundle counts as done only when it
                                // reads true, ignoring case; otherwise the screen stays open.
                                val isReroutingDoneForOrder = b_2.b.getString("bundle_rerouting_done_" + bundleId, "false").toBoolean()
                                if (isReroutingDoneForOrder) {
                                    setResult(1005, getIntent())
                                    finish()
                                }
                            } else {
                                if (intent != null && intent.hasExtra("tag_last_order")) {
                                    // A fresh intent carries the refresh and last-order flags back
                                    // instead of the returned one.
                                    val returnIntent = Intent()
                                    returnIntent.putExtra("tag_need_to_refresh", true)
                                    returnIntent.putExtra("tag_last_order", true)
                                    setResult(1005, returnIntent)
                                    finish()
                                } else {
                                    // Otherwise the screen finishes with 1005 and the intent it
                                    // was launched with.
                                    setResult(1005, getIntent())
                                    finish()
                                }
                            }
                        } else {
                            // Without a current order the screen finishes through
                            // finishWithResult, as it does for code 1025.
                            finishWithResult()
                        }
                    }
                }

                1025 -> finishWithResult()

                1030 -> handleIntent(intent)

                else -> {
                    loadOrderDetails()
                    // Flag and remove close the product screen without a result: the order is
                    // read back from the database, as after a pick.
                    handleIntent(null)
                }
            }
        }
    }
}
