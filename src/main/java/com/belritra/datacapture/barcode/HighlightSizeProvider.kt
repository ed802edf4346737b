/*
 * Contract for turning a view, a track and its pick state into the draw data that places the view.
 */
package com.belritra.datacapture.barcode

import android.view.View
import com.belritra.datacapture.barcode.internal.module.tracking.capture.TrackedObject
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

/** Works out where a track's view goes. */
internal interface HighlightSizeProvider {
    /**
     * FitViewsSizeFactory supplies one implementation.
     */
    fun createDrawData(view: View, track: TrackedObject, state: BarcodePickState): TrackDrawData
}
