/*
 * Holds one guidance view for the mini preview and forwards guidance text to it.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import android.view.View

/** The guidance of the mini preview. */
internal class MiniPreviewGuidance(context: Context) {
    /**
     * The view is made once per instance, so repeated calls update the same view.
     */
    private val wrapper = GuidanceViewWrapper(context)

    fun showGuidance(text: String, showErrorIcon: Boolean) {
        wrapper.showGuidance(text, showErrorIcon)
    }

    /**
     * The caller adds this view to its container.
     */
    fun getView(): View = wrapper.guidanceView
}
