package com.belritra.datacapture.barcode

import android.widget.FrameLayout

/** Shows the pick view's guidance in its container. */
class GuidanceHandler internal constructor(
    val view: FrameLayout,
    private val wrapper: GuidanceViewWrapper
) {
    init {
        view.addView(wrapper.guidanceView)
    }

    fun showGuidance(message: String, showErrorIcon: Boolean) {
        wrapper.showGuidance(message, showErrorIcon)
    }
}
