/*
 * Reacts to global layout passes in one of three ways, chosen by kind, with target cast to the
 * type that kind expects. Kind 0 swaps a ChatFragment's keyboard-open and keyboard-closed views,
 * and kind 1 forwards to a HoverHandler. Any other kind scrolls a MiraToActivity's scroll view.
 */
package app.chat2

import android.view.View
import android.graphics.Rect
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ScrollView

import app.callbacks.HoverHandler
import eu.garlatra.picker.view.activities.miraTo.MiraToActivity

class LayoutListener(
    val kind: Int,
    val target: Any,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val fragment = target as ChatFragment
                val rect = Rect()
                fragment.binding.rootLayout.getWindowVisibleDisplayFrame(rect)
                // A large gap between the root height and the visible frame means the keyboard is open.
                if (fragment.binding.rootLayout.rootView.height -
                    (rect.bottom - rect.top) > 390
                ) {
                    fragment.binding.keyboardOpenView.visibility = View.VISIBLE
                    // INVISIBLE keeps the closed view's space in the layout, whereas the else
                    // branch uses GONE to drop the open view's space.
                    fragment.binding.keyboardClosedView.visibility = View.INVISIBLE
                } else {
                    fragment.binding.keyboardOpenView.visibility = View.GONE
                    fragment.binding.keyboardClosedView.visibility = View.VISIBLE
                }
            }
            1 -> (target as HoverHandler).handleGlobalLayout()
            else -> {
                val activity = target as MiraToActivity
                val rootView = (activity.binding?.contentLayout as LinearLayout?)?.rootView
                // Scrolls only when the root is more than 100 px taller than the content layout;
                // ScrollView clamps 5000, 5000 to its scroll range, so this moves toward the end.
                if (rootView != null &&
                    (
                        (activity.binding?.contentLayout as LinearLayout?)?.rootView?.height!! -
                            (activity.binding?.contentLayout as LinearLayout?)?.height!!
                    ) > 100
                ) {
                    (activity.binding?.scrollView as ScrollView?)?.smoothScrollTo(5000, 5000)
                }
            }
        }
    }
}
