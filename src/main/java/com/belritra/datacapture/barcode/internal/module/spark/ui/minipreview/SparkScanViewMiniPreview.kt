/*
 * Places a ToastView at the centre of a RelativeLayout and implements the mini preview contract by
 * passing show and hide straight to that toast.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview

import android.content.Context
import android.widget.RelativeLayout
import com.belritra.datacapture.barcode.MiniPreviewContract
import com.belritra.datacapture.barcode.ToastView

/** The SparkScan mini preview: a small camera preview with a toast over it. */
class SparkScanViewMiniPreview(context: Context) : RelativeLayout(context), MiniPreviewContract {
    /**
     * The toast is created and added during construction, so show and hide work as soon as the
     * view exists.
     */
    private val toastView = ToastView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            addRule(CENTER_IN_PARENT)
        })
    }

    /**
     * The colours and the text are passed to the toast unchanged.
     */
    override fun show(backgroundColor: Int, textColor: Int, text: String) {
        toastView.showMessage(backgroundColor, textColor, text)
    }

    override fun hide() {
        toastView.hideMessage()
    }
}
