/*
 * Converts any Number scale to Float, for example 2 to 2.0f, and schedules a LayoutZoomUpdater for
 * it through view.runOnMainThread.
 */
package com.belritra.datacapture.barcode.pick.ui

import com.belritra.datacapture.core.internal.sdk.extensions.runOnMainThread

internal class ZoomChangeHandler(private val view: BarcodePickView) :
    (Number) -> Unit {

    override fun invoke(scale: Number) {
        scale.toFloat().let { runSafeFloat ->
            view.runOnMainThread(
                LayoutZoomUpdater(view, runSafeFloat)
            )
        }
    }
}
