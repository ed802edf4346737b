/*
 * Fans every BarcodePickDrawer call out to a fixed list of drawers, in list order, so several
 * drawers act as one. With an empty list every call does nothing.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer
import com.belritra.datacapture.barcode.internal.module.tracking.capture.TrackedObject
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle

internal class CompositeBarcodePickDrawer(private val drawers: List<BarcodePickDrawer>) :
    BarcodePickDrawer {
    /**
     * Stops at the first drawer reporting true; an empty list yields false.
     */
    override val isDrawing: Boolean
        get() = drawers.any { it.isDrawing }

    override fun drawTrack(track: TrackedObject, state: BarcodePickState) {
        // An exception thrown by one drawer ends the loop, so the drawers after it miss that call.
        // The same holds for every method below.
        drawers.forEach { it.drawTrack(track, state) }
    }

    override fun drawTrackSelected(track: TrackedObject, state: BarcodePickState) {
        drawers.forEach { it.drawTrackSelected(track, state) }
    }

    override fun drawTrackCount(count: Int) {
        drawers.forEach { it.drawTrackCount(count) }
    }

    override fun drawTracks(tracks: List<TrackedObject>) {
        drawers.forEach { it.drawTracks(tracks) }
    }

    override fun clearDrawers() {
        drawers.forEach { it.clearDrawers() }
    }

    override fun setHighlightStyle(highlightStyle: BarcodePickViewHighlightStyle) {
        drawers.forEach { it.setHighlightStyle(highlightStyle) }
    }

    /**
     * start and stop reach the drawers in the same order, not reversed.
     */
    override fun start() {
        drawers.forEach { it.start() }
    }

    override fun stop() {
        drawers.forEach { it.stop() }
    }
}
