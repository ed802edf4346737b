package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer

import com.belritra.datacapture.barcode.internal.module.tracking.capture.TrackedObject
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle

/**
 * Draws the highlights of tracked barcodes. Every member has an empty default, so a drawer
 * implements only the calls it acts on.
 */
interface BarcodePickDrawer {
    val isDrawing: Boolean
        get() = false

    fun drawTrack(track: TrackedObject, state: BarcodePickState) {}

    fun drawTrackSelected(track: TrackedObject, state: BarcodePickState) {}

    fun drawTrackCount(count: Int) {}

    fun drawTracks(tracks: List<TrackedObject>) {}

    fun clearDrawers() {}

    fun setHighlightStyle(highlightStyle: BarcodePickViewHighlightStyle) {}

    fun start() {}

    fun stop() {}

    fun reset() {}

    fun updateTracks(tracks: List<TrackedObject>) {}

    fun onTrackUpdated(track: TrackedObject, state: BarcodePickState) {}

    fun onTrackAdded(track: TrackedObject, state: BarcodePickState) {}

    fun removeTrack(trackId: Int) {}

    fun requiresCanvas(): Boolean = true

    /** The drawer factories are extensions of this companion. */
    companion object : BarcodePickDrawerContainer, BarcodePickDrawerCompanion {
        val defaultType: Companion
            get() = this
    }
}
