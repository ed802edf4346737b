/*
 * Click listener that holds three untyped payloads and a kind, and casts the payloads to what that
 * kind needs on click. It toggles tags in a tag flow, runs a message dialog's callbacks and
 * dismisses it, or passes video and answer clicks to helper calls. It can also flip an order's
 * merge flag, save it and swap the icon. A payload of the wrong type throws ClassCastException
 * only when clicked.
 */
package app.click

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import app.dialog.DialogCallback
import app.dialog.DialogListener
import app.dialog.MessageDialog
import app.orders2.OrderListAdapter
import app.orders2.OrderListListener
import app.orders2.TokenUpdateCallback as OrderViewHolder
import com.google.android.material.timepicker.i_2
import eu.garlatra.domain.models.Order
import eu.garlatra.picker.R
import eu.garlatra.picker.view.customVews.CustomTagItemsFlow
import io.intercom.android.sdk.blocks.VideoFile
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.b

// kind selects the action: 0 tag toggle, 1 dialog buttons, 2 video, 3 date question, else merge check
class MultiActionClickListener(
    val payload1: Any?,
    val payload2: Any?,
    val payload3: Any?,
    val kind: Int,
) : View.OnClickListener {

    /**
     * Video constructor. Image becomes payload1, url payload2 and webView payload3, which matches
     * the casts in kind 2.
     */
    constructor(image: ImageView, webView: WebView, url: String) : this(
        image,
        url,
        webView,
        2
    )

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val flow = payload1 as CustomTagItemsFlow
                val tag = payload2 as String
                val tagItems = payload3 as ArrayList<String>

                // In multiselect the tag is toggled in checkedTags. Both modes then make it the
                // selected tag, notify the listener and rebuild the flow from tagItems so the
                // views show the new state.
                if (flow.selectMode == TagSelectMode.MULTISELECT) {
                    val checkedTags = flow.checkedTags

                    if (checkedTags.contains(tag)) {
                        checkedTags.remove(tag)
                    } else {
                        checkedTags.add(tag)
                    }

                    flow.selectedTag = tag
                    flow.onTagChangeListener?.onTagChanged(tag)
                    flow.setTags(tagItems)
                } else {
                    flow.selectedTag = tag
                    flow.onTagChangeListener?.onTagChanged(tag)
                    flow.setTags(tagItems)
                }
            }

            // The callback and the listener are each optional and run in that order before the
            // dialog is dismissed.
            1 -> {
                val dialog = payload3 as MessageDialog
                val callback = payload1 as DialogCallback?
                if (callback != null) {
                    callback.onAction()
                }
                val listener = payload2 as DialogListener?
                if (listener != null) {
                    listener.onAction()
                }
                dialog.dismiss()
            }

            2 -> {
                val webView = payload3 as WebView
                val url = payload2 as String
                // The image, web view, url and clicked view are passed on unchanged.
                VideoFile.a(
                    payload1 as ImageView,
                    webView,
                    url,
                    view
                )
            }

            3 -> {
                // The three payloads go to b in order, followed by the clicked view.
                b(
                    payload1 as i_2,
                    payload2 as Answer,
                    payload3 as (Answer) -> Unit,
                    view
                )
            }

            else -> {
                val item = payload1 as Order
                val adapter = payload2 as OrderListAdapter
                val holder = payload3 as OrderViewHolder
                // The flag is flipped first, so the saved value and the icon both reflect the new
                // state. The adapter's listener must be an OrderListListener.
                item.checkedForMerge = !item.checkedForMerge
                (adapter.listener as OrderListListener).saveMergeFlag(item.orderID, item.checkedForMerge)
                if (item.checkedForMerge) {
                    holder.mergeView.setImageResource(R.drawable.ic_merge_checked)
                } else {
                    holder.mergeView.setImageResource(R.drawable.ic_merge_unchecked)
                }
            }
        }
    }
}
