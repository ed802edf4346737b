package com.belritra.datacapture.barcode

import android.view.View
import android.widget.ImageView
import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountStatus
import functional.ActionCallback

/** Fades the BarcodeCount views in and out, and shows the status of an item. */
class CountViewAnimator(private val statusView: ImageView) {
    companion object {
        private const val FADE_MS = 200L

        @JvmStatic
        fun showCountView(callback: ActionCallback) {
            callback.invoke()
        }

        @JvmStatic
        fun hideCountView(callback: ActionCallback) {
            callback.invoke()
        }

        /** Shows the status as the image's level, so a level-list drawable picks the icon. */
        @JvmStatic
        fun updateStatus(animator: CountViewAnimator, status: BarcodeCountStatus) {
            animator.statusView.setImageLevel(status.ordinal)
        }

        @JvmStatic
        fun animateImage(view: ImageView, visible: Boolean, animate: Boolean, callback: ActionCallback) {
            animateView(view, visible, animate, callback)
        }

        /** Shows or hides [view], fading it when [animate]; [callback] runs once it is done. */
        @JvmStatic
        fun animateView(view: View, visible: Boolean, animate: Boolean, callback: ActionCallback) {
            val alpha = if (visible) 1f else 0f
            if (!animate) {
                view.alpha = alpha
                view.visibility = if (visible) View.VISIBLE else View.GONE
                callback.invoke()
                return
            }
            if (visible) view.visibility = View.VISIBLE
            view.animate().alpha(alpha).setDuration(FADE_MS).withEndAction {
                if (!visible) view.visibility = View.GONE
                callback.invoke()
            }
        }
    }
}
