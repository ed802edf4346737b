package com.belritra.datacapture.barcode

import android.view.View

/** A zoom click switches the zoom state. */
object ZoomHandler {
    @JvmStatic
    fun onZoomClick(state: ZoomState, view: View) {
        state.toggle()
    }
}
