package com.belritra.datacapture.barcode

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

/** The container of the exit button, at the bottom left of the pick view. */
internal object ExitButtonContextFactory {
    fun create(context: Context): FrameLayout = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.START
        )
    }
}
