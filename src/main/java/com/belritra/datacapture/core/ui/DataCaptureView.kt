package com.belritra.datacapture.core.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.belritra.datacapture.core.capture.DataCaptureContext
import com.belritra.datacapture.core.common.ContextStatus

/** Shows the camera preview of a capture context, and the context's error status when it has one. */
open class DataCaptureView(context: Context) : FrameLayout(context) {
    var dataCaptureContext: DataCaptureContext? = null

    /** Shows the message of an invalid context status; hidden while the status is valid. */
    val contextStatusView = TextView(context).apply {
        visibility = View.GONE
        gravity = Gravity.CENTER
    }

    init {
        addView(contextStatusView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun showContextStatus(status: ContextStatus) {
        contextStatusView.text = status.message
        contextStatusView.visibility = if (status.isValid) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context, dataCaptureContext: DataCaptureContext?): DataCaptureView {
            val view = DataCaptureView(context)
            view.dataCaptureContext = dataCaptureContext
            return view
        }
    }
}
