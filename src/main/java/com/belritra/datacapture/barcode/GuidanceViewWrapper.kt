/*
 * Adapts a GuidanceView to GuidanceSink. A request with the error icon shows the move-closer
 * indicator with the message; otherwise the message is shown alone.
 */
package com.belritra.datacapture.barcode

import android.content.Context

internal class GuidanceViewWrapper(context: Context) : GuidanceSink {

    val guidanceView: GuidanceView = GuidanceView(context)

    override fun showGuidance(message: String, showErrorIcon: Boolean) {
        if (showErrorIcon) {
            guidanceView.showState(UserGuidanceState.MoveCloser, message)
        } else {
            guidanceView.showState(UserGuidanceState.TextOnly, message)
        }
    }
}
