package com.belritra.datacapture.barcode

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** The mini preview's frame: its content is added on first show, the guidance on demand. */
internal class MiniPreviewContainerView(context: Context, val contentView: View) : FrameLayout(context) {
    var isInitialized = false
    var isViewAttached = false
    val guidance = MiniPreviewGuidance(context)
}
