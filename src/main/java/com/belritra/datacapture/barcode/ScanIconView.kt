/*
 * Base view that centers a single ImageView and lets callers set its state-list drawable and
 * switch it between the small and large sizes from LayoutUtils.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView
import android.widget.RelativeLayout

internal abstract class ScanIconView(context: Context) : RelativeLayout(context) {

    private val iconView = ImageView(context)

    init {
        addView(
            iconView,
            LayoutParams(LayoutUtils.smallSize(), LayoutUtils.smallSize()).apply {
                addRule(CENTER_IN_PARENT)
            }
        )
    }

    fun setIconDrawable(drawable: StateListDrawable) {
        iconView.setImageDrawable(drawable)
    }

    /**
     * Edits the existing layout params in place and then requests layout, because changing width
     * and height alone does not make the view measure itself again.
     */
    fun applyIconSize(large: Boolean) {
        val size = if (large) LayoutUtils.largeSize() else LayoutUtils.smallSize()
        iconView.layoutParams.run {
            width = size
            height = size
        }
        iconView.requestLayout()
    }
}
