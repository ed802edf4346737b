package com.belritra.datacapture.barcode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs [onEnd] when the toast's fade finishes (but not when it is cancelled). */
internal class ToastAnimatorListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) onEnd()
    }
}
