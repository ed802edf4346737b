package com.belritra.datacapture.barcode

import android.animation.ValueAnimator
import android.view.View

/**
 * The shutter button's pulse while scanning: the button grows by a tenth and moves up by its
 * offset, back and forth, until stopped.
 */
class AnimatorHolder(private val view: View, private val offsetPx: Int, private val sizePx: Int) {
    private val sizeAnimator = ValueAnimator.ofFloat(1f, 1.1f).apply {
        duration = PULSE_MS
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(AnimatorUpdateDispatcher(this@AnimatorHolder, 0))
    }

    private val offsetAnimator = ValueAnimator.ofFloat(0f, -offsetPx.toFloat()).apply {
        duration = PULSE_MS
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener(AnimatorUpdateDispatcher(this@AnimatorHolder, 1))
    }

    fun start() {
        sizeAnimator.start()
        offsetAnimator.start()
    }

    /** Stops the pulse and puts the button back to its size and place. */
    fun stop() {
        sizeAnimator.cancel()
        offsetAnimator.cancel()
        view.scaleX = 1f
        view.scaleY = 1f
        view.translationY = 0f
    }

    companion object {
        private const val PULSE_MS = 600L

        @JvmStatic
        fun updateSize(holder: AnimatorHolder, animator: ValueAnimator) {
            val scale = animator.animatedValue as Float
            holder.view.scaleX = scale
            holder.view.scaleY = scale
        }

        @JvmStatic
        fun updateOffset(holder: AnimatorHolder, animator: ValueAnimator) {
            holder.view.translationY = animator.animatedValue as Float
        }
    }
}
