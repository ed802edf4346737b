package com.belritra.datacapture.barcode

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout

/** The container of the guidance, in the centre of the pick view. */
internal object GuidanceContextFactory {
    fun create(context: Context): FrameLayout = FrameLayout(context).apply {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    }
}
