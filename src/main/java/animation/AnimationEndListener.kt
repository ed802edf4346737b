package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import eu.garlatra.picker.view.activities.orders.receipt.standartReceipt.ReceiptActivity

/**
 * Runs when an animation ends; kind says what follows. Kind 9: the receipt screen's bag hint has
 * faded out, so it leaves the layout.
 */
class AnimationEndListener(private val kind: Int, private val target: Any) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            9 -> (target as ReceiptActivity).binding?.bagHintView?.visibility = View.GONE
        }
    }
}
