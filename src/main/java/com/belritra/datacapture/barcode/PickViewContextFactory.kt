package com.belritra.datacapture.barcode

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

/** The container of the shutter button, at the bottom centre of the pick view. */
internal object PickViewContextFactory {
    fun create(context: Context): FrameLayout = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        )
    }
}
