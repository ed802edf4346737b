/*
 * Stacks a progress indicator and a centered, styled text label in one FrameLayout, passing the
 * same attributes and default style to both children.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

class LabelWithIndicatorView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    private val indicator = ProgressIndicator(context, attrs, defStyleAttr).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        this@LabelWithIndicatorView.addView(this)
    }

    /**
     * Added after the indicator, so the label draws on top of it.
     */
    private val textView = TextView(context, attrs, defStyleAttr).apply {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        ViewStyler.styleLabel(this)
        this@LabelWithIndicatorView.addView(this)
    }

    /**
     * Set by enableAnimation and never cleared. The indicator animation therefore plays on every
     * later attach to a window, not just the first. Calling enableAnimation while already attached
     * has no effect until the next attach.
     */
    private var animationPending = false

    fun enableAnimation() {
        animationPending = true
    }

    fun setLabelText(labelText: String?) {
        textView.text = labelText
    }

    fun setIndicatorProgress(progress: Float) {
        indicator.updateProgress(progress)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (animationPending) {
            indicator.playAnimation()
        }
    }
}
