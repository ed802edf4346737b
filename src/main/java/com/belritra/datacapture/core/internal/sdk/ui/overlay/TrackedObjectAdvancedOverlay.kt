package com.belritra.datacapture.core.internal.sdk.ui.overlay

import android.content.Context
import android.widget.FrameLayout

/** The capture SDK's overlay of views over tracked objects (its own class). */
class TrackedObjectAdvancedOverlay(context: Context) : FrameLayout(context) {
    companion object {
        /** Drops the views of objects no longer tracked. */
        @JvmStatic
        fun b(overlay: TrackedObjectAdvancedOverlay) {
            overlay.removeAllViews()
        }
    }
}
