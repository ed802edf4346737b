/*
 * Routes taps from several lists through one View.OnClickListener: the integer action picks a
 * branch, and target and tag are cast to that branch's types. Action 0 forwards a category
 * selection, 1 places a consumer call, 2 fades a category section in or out, 3 re-sends a failed
 * chat message and rewrites the stored unsent messages for that order, and any other value
 * forwards a product click. The listener keeps only its four constructor values, so pos is the
 * position captured when it was created.
 */
package app.ui.actions

import adapters.CategoryAdapter
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.b_2
import android.view.View
import app.chat2.ChatFragment
import app.chat2.DeferredTask
import app.delegate.TaskHolder
import app.orders2.MultiViewAdapter
import app.orders2.OnProductClickListener
import app.orders2.OrderListAdapter
import app.orders2.SectionViewHolder
import app.permission.AmplitudeEvents
import app.permission.AnalyticsEvent
import app.permission.CallManager
import app.permission.MessageSendCallback
import app.permission.PermissionManager
import compat.PermissionCompat
import eu.garlatra.domain.models.CategoryTree
import eu.garlatra.domain.models.Order
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.domain.models.User
import eu.garlatra.picker.view.activities.orders.consumerinfo.ConsumerInfoActivity
import io.sentry.config.a_2
import json.JsonParser
import listitems.ListItem
import messages.ChatItem
import tasks.HideRunnable
import ui.consumerinfo.OrderResultHandler

/**
 * OnClickListener shared by several lists. It captures a position, an action
 * and two associated objects; the action selects the behavior: category
 * selection, consumer call, category accordion, re-sending an unsent chat
 * message or a product click.
 */
class ActionClickListener(
    val pos: Int,
    val action: Int,
    val target: Any?,
    val tag: Any?
) : View.OnClickListener {

    /**
     * Builds the category-selection listener (action 0, adapter as target, item as tag) to match
     * the casts in the action 0 branch.
     */
    constructor(adapter: CategoryAdapter, pos: Int, item: ListItem) : this(pos, 0, adapter, item)

    /**
     * If the target or tag type does not match the branch for the action, the cast throws
     * ClassCastException.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Category selection: tag holds the ListItem and target is the CategoryAdapter.
                val cats = target as CategoryAdapter
                val item = tag as ListItem
                cats.select(pos, item)
            }

            1 -> {
                // Phone call from consumer info: tag is Order, target is ConsumerInfoActivity
                val activity = target as ConsumerInfoActivity
                val order = tag as Order
                val phone = order.phone.toString()
                handleCall(activity, order, phone)
            }

            2 -> {
                // Category accordion click: target is the SectionViewHolder, tag is MultiViewAdapter
                val holder = target as SectionViewHolder
                val multipleAdapter = tag as MultiViewAdapter
                // Visible collapses the section; invisible or gone expands it.
                val list = holder.container.getVisibility() == View.VISIBLE
                if (list) {
                    holder.container.animate().alpha(0.0f).setDuration(200L)
                    ((multipleAdapter.input as List<*>)[pos] as CategoryTree).isSelected = false
                    // The hide task runs 100 ms in, while the 200 ms fade-out is still running,
                    // but the selection flag changes at once.
                    Handler(Looper.getMainLooper()).postDelayed(HideRunnable(7, holder), 100)
                } else {
                    // Alpha is reset to 0 first so that the 300 ms fade-in starts from
                    // transparent.
                    holder.container.setAlpha(0.0f)
                    holder.container.animate().alpha(1.0f).setDuration(300L)
                    holder.container.setVisibility(View.VISIBLE)
                    ((multipleAdapter.input as List<*>)[pos] as CategoryTree).isSelected = true
                }
            }

            3 -> {
                // Chat: Send again for not-sent message
                val mAdapter = target as MultiViewAdapter
                val chat = tag as ChatItem
                val holder = mAdapter.extra as TaskHolder?
                if (holder != null) {
                    val message = chat.text.toString()
                    val fragment = holder.state as ChatFragment
                    if (b_2.C(fragment.activity)) {
                        val task = fragment.messageSender
                        // The same pos removes the entry from the sender's list and notifies the
                        // adapter, which keeps the two aligned.
                        task.messages.removeAt(pos)
                        fragment.adapter?.notifyItemRemoved(pos)
                        Handler(Looper.getMainLooper()).postDelayed(DeferredTask(fragment, 5), 550)
                        // Drop this message from the stored unsent messages and store the rest again
                        val jokes = a_2.Z(fragment.orderId)
                        for (s in jokes) {
                            if (s == message) {
                                // Breaking right after the removal ends the loop before the
                                // iterator sees the changed list, and only the first matching copy
                                // is dropped when texts repeat.
                                jokes.remove(s)
                                break
                            }
                        }
                        val editor = b_2.b.edit()
                        editor.remove("order_conversation_not_send_messages" + fragment.orderId)
                        editor.apply()
                        // The remaining messages are written back one at a time, and a null entry
                        // throws on the !! assertion.
                        jokes.forEach { s -> a_2.f(fragment.orderId, s!!) }
                        val conversation = task.conversation
                        // With no conversation, the message is still removed from the list and
                        // from storage, but nothing is sent.
                        if (conversation != null) {
                            val preparedMessage = conversation.prepareMessage()
                            preparedMessage?.setBody(message)
                                ?.buildAndSend(MessageSendCallback(task))
                        }
                    }
                }
            }

            else -> {
                // Product item: forward the click to the adapter's listener, if set
                val adapter = target as OrderListAdapter
                // Every action value other than 0 to 3 lands here, and a null listener makes the
                // click do nothing.
                val product = tag as OrderProduct
                val listener = adapter.listener as OnProductClickListener?
                listener?.onProductClick(product, pos)
            }
        }
    }

    /**
     * Chooses between an in-app voice call and the system dialer; both paths load details for the
     * order at pos and differ only in the third argument.
     */
    private fun handleCall(activity: ConsumerInfoActivity, order: Order, phone: String) {
        val consumerName = order.consumerName.toString()
        val orderId = activity.orderIds[pos].toLong()

        // A null parse result or a null flag compares unequal to true and takes the dialer path.
        if (JsonParser().fromJson(User::class.java, b_2.b.getString("user_data", null))?.twilioIsActive == true) {
            CallManager.openVoiceActivity(activity, activity.resultLauncher, phone, consumerName)
            val viewModel = activity.viewModel
            viewModel.repository.loadOrderDetails(orderId, 1, 2, OrderResultHandler(viewModel, 0))
        } else {
            val viewModel = activity.viewModel
            viewModel.repository.loadOrderDetails(orderId, 1, 1, OrderResultHandler(viewModel, 0))
            // Without call permission, this path only requests the order details.
            if (PermissionManager.isCallPermissionGranted(activity)) {
                AmplitudeEvents.analytics.init()

                AmplitudeEvents.trackMakeCall(AnalyticsEvent.CUSTOMER_INFO, orderId, activity.orderDetails)

                val intent = Intent(Intent.ACTION_CALL)
                intent.setData(Uri.parse("tel:$phone"))
                // ACTION_CALL needs CALL_PHONE, so the intent starts only if that permission is
                // granted at this moment.
                if (PermissionCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    activity.startActivity(intent)
                }
            }
        }
    }
}
