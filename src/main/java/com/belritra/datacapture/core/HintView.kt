package com.belritra.datacapture.core

import android.content.Context
import android.widget.FrameLayout
import com.belritra.datacapture.core.common.geometry.Rect
import com.belritra.datacapture.core.internal.module.ui.NativeHintStyle

/** A hint (toast or guidance) shown over the camera preview. */
open class HintView(context: Context) : FrameLayout(context) {

    /** Places the hint at the top-left of [rect], the area hints may use. */
    open fun updateRect(style: NativeHintStyle, rect: Rect) {
        x = rect.origin.x
        y = rect.origin.y
    }
}
