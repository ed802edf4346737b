/*
 * Shows or removes the container's guidance view: showing always refreshes the text but adds the
 * view, centered at wrap-content size, only when not yet attached; hiding removes it only when
 * attached.
 */
package com.belritra.datacapture.barcode

import android.view.Gravity
import android.widget.FrameLayout

internal class ToastVisibilityUpdate(
    private val visible: Boolean,
    private val view: MiniPreviewContainerView,
    private val text: String,
    private val shouldAnimate: Boolean
) : () -> Unit {

    override fun invoke() {
        if (visible) {
            view.guidance.showGuidance(text, shouldAnimate)

            if (!view.isViewAttached) {
                view.addView(
                    view.guidance.getView(),
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER
                    )
                )
            }
        } else {
            if (view.isViewAttached) {
                view.removeView(view.guidance.getView())
            }
        }
        // Recording the new state last keeps repeated calls from adding or removing the view
        // twice.
        view.isViewAttached = visible
    }
}
