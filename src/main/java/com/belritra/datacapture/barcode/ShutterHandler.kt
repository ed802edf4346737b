package com.belritra.datacapture.barcode

import android.view.View

/** A shutter click switches the shutter state. */
object ShutterHandler {
    @JvmStatic
    fun onShutterClick(state: ShutterState, view: View) {
        state.toggle()
    }
}
