package com.belritra.datacapture.core.ui

import com.belritra.datacapture.core.common.ContextStatus

/** The context-status listener of a [DataCaptureView] (its shrunk name): shows each new status on the view. */
class `DataCaptureView$contextStatusView$1` {
    companion object {
        @JvmStatic
        fun b(status: ContextStatus, view: DataCaptureView) {
            view.showContextStatus(status)
        }
    }
}
