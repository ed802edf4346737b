/*
 * Shows and hides a text toast over the spark scan mini preview. The ToastView is added to the
 * container once, at construction, and reused for every message.
 */
package com.belritra.datacapture.barcode

import android.widget.RelativeLayout
import com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview.SparkScanViewMiniPreview

class MiniPreviewPresenter(private val container: SparkScanViewMiniPreview) : MiniPreviewContract {

    private val previewView: ToastView = ToastView(container.context).also {
        container.addView(it, createLayoutParams())
        // The higher elevation draws it above lower-elevation siblings in the container.
        it.elevation = 10f
    }

    override fun showText(x: Int, y: Int, text: String) {
        previewView.bringToFront()
        // Layout params are rebuilt on each show because the margins depend on the container
        // width, which is 0 until the container has been laid out.
        previewView.layoutParams = createLayoutParams()
        previewView.showMessage(x, y, text)
    }

    override fun hideText() {
        previewView.hideMessage()
    }

    // Horizontal margins are 5% of the container width on each side.
    private fun createLayoutParams() = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    ).also {
        // Example: a 410 px container gives 20.5, and toInt truncates that to a 20 px margin on
        // each side.
        it.marginStart = (container.width * 0.05f).toInt()
        it.marginEnd = (container.width * 0.05f).toInt()
        it.topMargin = miniPreviewTopMargin()
        it.addRule(RelativeLayout.CENTER_HORIZONTAL)
        it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
    }

}
