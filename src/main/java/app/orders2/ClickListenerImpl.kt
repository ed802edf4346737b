package app.orders2

import android.view.View

/**
 * Clicks in the orders page's list, chosen by kind: 0 an order row and 1 the footer open the
 * bundle's map, 2 the store address opens directions to the store.
 */
class ClickListenerImpl(@JvmField val adapter: OrderListAdapter, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val listener = adapter.listener as OrderListListener? ?: return
        when (kind) {
            2 -> listener.openDirections()
            else -> listener.openMap()
        }
    }
}
