/*
 * Attaches the container's content view so it fills the container, and brings it to the front. The
 * isInitialized flag makes this a one-time step, so later invocations do nothing.
 */
package com.belritra.datacapture.barcode

import android.widget.FrameLayout

internal class ShowMiniPreviewAction(
    private val view: MiniPreviewContainerView
) : () -> Unit {

    override fun invoke() {
        if (!view.isInitialized) {
            view.addView(
                view.contentView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )

            view.contentView.bringToFront()
            view.isInitialized = true
        }
    }
}
