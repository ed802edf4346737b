/*
 * Routes a keyboard action from an edit field to one of two handlers chosen by kind. Kind 0 casts
 * target to the quantity fragment and submits on the done action. Any other kind hands the
 * binding, view, action and event to a static handler on the article search activity and returns
 * its result.
 */
package app.dispatch3

import android.view.KeyEvent
import android.widget.TextView

import io.intercom.android.sdk.databinding.IntercomActivityArticleSearchBinding
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity

// Handles the keyboard action of an edit field; [kind] selects the handler.
class EditorActionListener(val kind: Int, val target: Any) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (kind) {
            0 -> {
                val fragment = target as OrderProductDetailsFragment
                // 6 is EditorInfo.IME_ACTION_DONE
                if (actionId == 6) {
                    fragment.submitQuantity()
                }
                // Returning false leaves the action unconsumed, so the framework still applies its
                // default handling, such as closing the keyboard.
                false
            }
            else -> IntercomArticleSearchActivity.h(target as IntercomActivityArticleSearchBinding, view, actionId, event)
        }
    }
}
