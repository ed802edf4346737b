/*
 * Routes a click to one of four handlers chosen by viewType. Each handler casts target to the type
 * its case expects and uses position as an index into that object's lists. Type 0 opens product
 * entry for a dialog row's id, type 1 switches the chat screen to another order, and type 2
 * applies a filter option. Any other value selects a category in the order screen and resyncs its
 * lists.
 */
package app.chat

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import android.support.v4.media.session.b_2

import app.core.PreferenceKeys
import app.order.ui.OrderFragment
import app.order.ui.PageSyncRunnable
import app.orders2.MultiViewAdapter
import app.permission.AmplitudeEvents

import eu.garlatra.picker.view.activities.orders.chat.ChatActivity
import eu.garlatra.picker.view.customVews.CustomViewPager

import filter.AtStoreContinuation
import filter.ProductFilterFragment

import prefs.PreferenceEditor

import refs.ChatViewRef

/**
 * target, position and viewType are fixed per instance; a target of the wrong class for its
 * viewType throws ClassCastException on click.
 */
class ClickDispatcher(
    val target: Any,
    val position: Int,
    val viewType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fun catAdapterHandler() {
            val labels = (target as AtStoreContinuation)
            val previousOrderNumber = labels.selectedIndex
            val productFilterFragment = labels.fragment
            // Reselecting the option already chosen applies nothing, but the popup is dismissed
            // either way.
            if (position != previousOrderNumber) {
                ProductFilterFragment.applySelection(productFilterFragment, labels.options[position])
            }
            productFilterFragment.popup.dismiss()
        }
        fun alphaNumericHandler() {
            val dialog = target as OrderAlphaDialog
            val holder = dialog.controller
            // With no controller no product screen opens, yet the dialog still closes.
            if (holder != null) {
                val labels = dialog.labels
                val position2 = position
                // labels is filled in row order by the dialog, so position picks the clicked row's
                // id.
                val newIdValue = labels.get(position2).toLong()
                (holder.state as OrderFragment).mActivity.openAddProduct(-1L, -1L, newIdValue, "")
            }
            dialog.dismiss()
        }
        fun chatLabelsHandler() {
            val chatActivity = target as ChatActivity
            // The static currentOrderId is set first because the pager lookup below reads it back.
            ChatActivity.currentOrderId = chatActivity.orderIds[position]

            val orderId = chatActivity.orderIds[position]
            // The !! requires unreadCounts to hold an entry for this order id; a missing entry
            // throws.
            val currentUnread = chatActivity.unreadCounts[chatActivity.orderIds[position]]!!.toLong()

            // The unread count is saved as a string under a key derived from the order id.
            val key = PreferenceKeys.keyFor(orderId, "order_conversation_red_mess")
            val value = currentUnread.toString()
            val editor = b_2.b.edit() as PreferenceEditor
            editor.putString(key, value)
            editor.apply()

            chatActivity.populateOrderViews()

            // Scroll the order pager to the chat order's page
            val binding = chatActivity.binding
            if (binding != null) {
                val pager: ViewPager = binding.orderPager as CustomViewPager
                val chatOrderId = ChatActivity.currentOrderId
                val pageIndex = chatActivity.orderIds.indexOf(chatOrderId)
                pager.setCurrentItem(pageIndex, false)
            }

            b_2.y(chatActivity)
            chatActivity.updateUnreadBadges()
        }
        fun orderScreenHandler() {
            val holder = target as MultiViewAdapter
            val chatHolder = holder.extra as ChatViewRef?
            if (chatHolder != null) {
                AmplitudeEvents.instance.setUp()
                AmplitudeEvents.track(null, "tap category scroller")
                val chatFragment = chatHolder.repository as OrderFragment
                chatFragment.previousPosition = position
                val binding = chatFragment.binding!!
                val scroller = binding.horizontalList as RecyclerView
                // Removing the scroll listener and clearing every pending scrollHandler message
                // leaves no earlier queued or listener-driven work running during this jump.
                scroller.removeOnScrollListener(chatFragment.scrollListener)
                chatFragment.scrollHandler?.removeCallbacksAndMessages(null)
                val items = chatFragment.categoryItems as ArrayList<FilterItem>
                for (item in items) item.selected = false
                items[position].selected = true
                // Starting at 1, scrollPos adds one header row plus the item count for each
                // earlier category: counts 3, 2, 4 at position 2 give 1 + 4 + 3 = 8.
                var scrollPos = 1
                for (k in 0 until position) scrollPos += items[k].count + 1
                // Only position 0 can fall below items[0].count + 1, so the first category scrolls
                // to 0 unless its count is 0.
                if (scrollPos < items[0].count + 1) scrollPos = 0
                chatFragment.categoryAdapter?.notifyDataSetChanged()
                val binding2 = chatFragment.binding!!
                // The runnable is posted to the vertical list, so it runs later on the main
                // thread, after this click handler has returned.
                val runnable = PageSyncRunnable(
                    chatFragment,
                    position,
                    scrollPos,
                )
                (binding2.verticalList as RecyclerView).post(runnable)
            }
        }

        when (viewType) {
            0 -> alphaNumericHandler()
            1 -> chatLabelsHandler()
            2 -> catAdapterHandler()
            else -> orderScreenHandler()
        }
    }
}
