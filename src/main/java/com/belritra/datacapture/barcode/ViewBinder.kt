package com.belritra.datacapture.barcode

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * The distance indicator of the guidance: three stacked images (top, middle, bottom) that show
 * whether to move closer or away.
 */
class ViewBinder(context: Context) : LinearLayout(context) {
    private val images = List(3) { ImageView(context) }
    private val icons = IntArray(3)

    init {
        orientation = VERTICAL
        images.forEach { addView(it) }
    }

    fun setIcons(top: Int, middle: Int, bottom: Int) {
        icons[0] = top
        icons[1] = middle
        icons[2] = bottom
    }

    /** Shows the icons last set. */
    fun refresh() {
        images.forEachIndexed { index, image -> image.setImageResource(icons[index]) }
    }

    companion object {
        @JvmStatic
        fun bind(binder: ViewBinder, view: android.view.View) {
            if (view.parent == null) binder.addView(view)
        }
    }
}
