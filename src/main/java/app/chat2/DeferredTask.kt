/*
 * Runs one of several chat-screen UI updates on a ChatFragment, chosen by kind, usually posted so
 * it runs on the main thread. Kind 2 hides the loading view, queues kind 3 on the main looper and
 * registers a DeferredAction(4) listener on a FirebaseMessaging call chain. Kind 3 attaches the
 * adapter and appends locally stored unsent messages to messageSender.messages. Kind 0 assumes a
 * message was already appended to that list, and it refreshes the unread badges in the host
 * ChatActivity.
 */
package app.chat2

import android.view.View
import android.os.Handler
import android.os.Looper

import com.google.firebase.messaging.FirebaseMessaging

import app.permission.DeferredAction
import eu.garlatra.picker.view.activities.orders.chat.ChatActivity

import java.util.ArrayList

class DeferredTask(
    val owner: ChatFragment,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                owner.binding.emptyStateView.visibility = View.GONE
                val adapter = owner.adapter
                val manager = owner.messageSender
                // Reports the added last message as inserted and scrolls to it, then stores this
                // order's unread count in the activity and updates the badges.
                adapter?.notifyItemInserted(manager.messages.size - 1)
                owner.binding.messagesRecycler.scrollToPosition(manager.messages.size - 1)
                owner.updateTitle(false)
                // The cast assumes the fragment is hosted by ChatActivity; any other host throws
                // ClassCastException here.
                val activity = owner.getActivity2() as ChatActivity
                val orderId = owner.orderId
                val unread = manager.countUnreadMessages()
                // Replaces any earlier count stored for this order before the badges are redrawn.
                activity.unreadCounts[orderId] = unread
                activity.updateUnreadBadges()
            }
            1 -> {
                owner.binding.messageInput.setText(owner.getString(2131951712))
                owner.binding.messagesRecycler.scrollToPosition(owner.messageSender.messages.size - 1)
            }
            2 -> {
                owner.binding.loadingView.visibility = View.GONE
                val handler = Handler(Looper.getMainLooper())
                val task = DeferredTask(owner, 3)
                // Kind 3 runs 300 ms later on the main thread, after the loading view is already
                // gone.
                handler.postDelayed(task, 300L)
                val listener = DeferredAction(4, owner)
                FirebaseMessaging.c().e().j(listener)
            }
            3 -> {
                owner.binding.messagesRecycler.scheduleLayoutAnimation()
                val binding = owner.binding
                val multiViewAdapter = owner.adapter
                // The layout animation is scheduled before the adapter is attached, so it applies
                // to the first layout of the rows.
                binding.messagesRecycler.setAdapter(multiViewAdapter)
                // Messages stored locally because they could not be sent.
                val savedMessages = io.sentry.config.a_2.Z(owner.orderId)
                val chatItems = ArrayList<ChatItem>()
                // The stored value must be an ArrayList of strings; each string becomes a
                // DidntSend item with both leading fields null.
                val messages = savedMessages as ArrayList<String>
                for (msg in messages) {
                    chatItems.add(
                        ChatItem(
                            null,
                            null,
                            MessageDirection.DidntSend,
                            msg,
                        ),
                    )
                }
                // Stored items go after any messages already in the list.
                if (chatItems.size > 0) {
                    owner.messageSender.messages.addAll(chatItems)
                }
                owner.adapter?.notifyDataSetChanged()
                // The empty view shows only when the list holds neither received nor stored
                // messages.
                if (owner.messageSender.messages.size == 0) {
                    owner.binding.emptyStateView.visibility = View.VISIBLE
                } else {
                    owner.binding.emptyStateView.visibility = View.GONE
                }
            }
            4 -> {
                owner.binding.messagesRecycler.scheduleLayoutAnimation()
                owner.adapter?.notifyDataSetChanged()
                // Scrolls to the position held in maxLength before autoScroll is switched on.
                owner.binding.messagesRecycler.scrollToPosition(owner.maxLength)
                owner.autoScroll = true
            }
            else -> owner.adapter?.notifyDataSetChanged()
        }
    }
}
