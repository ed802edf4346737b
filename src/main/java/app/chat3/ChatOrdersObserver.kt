/*
 * Reacts to loaded resources for the chat screen, with kind choosing the branch: 0 handles order
 * details, and any other value handles chat data. Both branches write into the activity's lists
 * and share the static current order id. The chat branch can set that id and rebuilds the draft
 * list, which the order-details branch reads to stamp each record and its merge count. Errors go
 * to handleError, and loading or other statuses are ignored.
 */
package app.chat3

import android.os.Bundle
import android.support.v4.media.session.sharedPreferences
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.chat2.ChatFragment
import app.model.resource.Resource
import app.model.resource.Status
import app.orders2.ProductPagerAdapter
import app.preferences.PreferenceKeys
import eu.garlatra.domain.models.AmplitudeOrderDetails
import eu.garlatra.domain.models.TwilioChat
import eu.garlatra.picker.view.activities.orders.chat.ChatActivity

class ChatOrdersObserver(
    private val activity: ChatActivity,
    private val kind: Int
) : Observer<Any> {

    /**
     * The value is cast without a check to the resource type that kind selects, so each observer
     * must be attached only to a source of that type.
     */
    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val t = value as Resource<AmplitudeOrderDetails?>
                when (t.status) {
                    Status.SUCCESS -> {
                        val details = t.data!!
                        // Throws if no current order id has been set, and the details always take
                        // that id rather than keeping one from the response.
                        details.orderID = ChatActivity.currentOrderId!!
                        val draftList = activity.draftList
                        // A merge count is recorded only when two or more orders are drafted
                        // together, so a single draft leaves the field as it was received.
                        if (draftList.size >= 2) {
                            details.mergedOrdersCount = draftList.size
                        }
                        activity.sessionList.add(details)
                    }
                    Status.ERROR -> activity.handleError(t.code, t.message)
                    else -> {
                    }
                }
            }
            else -> {
                val t = value as Resource<TwilioChat?>
                when (t.status) {
                    Status.SUCCESS -> {
                        activity.hideLoadingDelayed()
                        val twilioChat = t.data!!
                        // The access token is kept on the activity and stored under chat_token.
                        // apply writes to disk in the background, but later reads in this process
                        // already see the new value.
                        activity.currentFilter = twilioChat.accesstoken
                        val editor = sharedPreferences.edit()
                        editor.putString("chat_token", activity.currentFilter)
                        editor.apply()
                        val messageList = activity.messageList
                        // Clearing first means chats from an earlier emission are replaced rather
                        // than added to.
                        messageList.clear()
                        messageList.addAll(twilioChat.orderChatsresult)
                        val fragmentList = ArrayList<Fragment>()
                        val orderNames = activity.orderNames
                        // One chat page is built per order name, using the order id at the same
                        // index, so orderIds needs at least as many entries as orderNames and no
                        // nulls among them.
                        var i = 0
                        val leni = orderNames.size
                        while (i < leni) {
                            val bundle = Bundle()
                            bundle.putLong(
                                "tag_order_id",
                                activity.orderIds.get(i)!!
                            )
                            bundle.putString("tag_chat_token", activity.currentFilter)
                            var chatID = ""
                            // If several chats match the order, the last one wins, and with no
                            // match the page gets an empty conversation id.
                            for (chat in messageList) {
                                if (chat.orderID == activity.orderIds.get(i)) chatID =
                                    chat.chatID
                            }
                            bundle.putString("tag_conversation_id", chatID)
                            fragmentList.add(
                                Fragment.instantiate(
                                    activity,
                                    ChatFragment::class.java.getName(),
                                    bundle
                                )
                            )
                            i++
                        }
                        val productsPagerAdapter = ProductPagerAdapter(
                            activity.supportFragmentManager, fragmentList
                        )
                        val view = activity.binding?.viewPager
                        view?.setAdapter(productsPagerAdapter)
                        // Keeps up to ten pages on each side of the current one alive, so chat
                        // fragments are not rebuilt while the user pages.
                        view?.offscreenPageLimit = 10
                        // With a conversation id, the page of the chat carrying it is shown and
                        // that chat's order becomes current, and if none matches both are left as
                        // they were. indexOf yields -1 when the order is not in orderIds.
                        if (activity.conversationSid != null) {
                            for (chat in messageList) {
                                if (chat.chatID.equals(activity.conversationSid)) {
                                    view?.currentItem =
                                        activity.orderIds.indexOf(chat.orderID)
                                    ChatActivity.currentOrderId = chat.orderID
                                }
                            }
                        } else {
                            view?.currentItem =
                                activity.orderIds.indexOf(ChatActivity.currentOrderId)
                        }
                        activity.binding?.chatContainer?.visibility = View.VISIBLE
                        if (ChatActivity.currentOrderId != null) {
                            val draftList = activity.draftList
                            draftList.clear()
                            // Merge flags are stored as strings and default to false, so only the
                            // text true (in any case) counts. For example, orderIds [5, 7, 9] with
                            // 5 and 9 flagged and 5 current give the draft list [5, 9], while an
                            // unflagged current 7 gives [7].
                            if (sharedPreferences.getString(
                                    PreferenceKeys.keyFor(
                                        ChatActivity.currentOrderId!!,
                                        "pref_order_checked_for_merge"
                                    ),
                                    "false"
                                )!!.toBoolean()
                            ) {
                                for (orderId in activity.orderIds) {
                                    if (sharedPreferences.getString(
                                            PreferenceKeys.keyFor(
                                                orderId!!,
                                                "pref_order_checked_for_merge"
                                            ),
                                            "false"
                                        )!!.toBoolean()
                                    ) {
                                        draftList.add(orderId)
                                    }
                                }
                            } else {
                                draftList.add(ChatActivity.currentOrderId!!)
                            }
                        }
                        // Runs last, once the pager, the current order and the draft list are all
                        // set.
                        activity.populateOrderViews()
                    }
                    Status.ERROR -> activity.handleError(t.code, t.message)
                    else -> {
                    }
                }
            }
        }
    }
}
