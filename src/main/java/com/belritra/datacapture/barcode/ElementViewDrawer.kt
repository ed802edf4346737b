/*
 * Keeps custom views over tracked barcodes without drawing on a canvas. Adds and updates both go
 * through place, which finds the element view for the track's data and state and the highlight
 * rectangle, then attaches and moves the view; removal detaches it from its parent.
 */
package com.belritra.datacapture.barcode

import android.view.View
import android.view.ViewGroup
import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickStyleElement
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickStyleElementProvider
import com.belritra.datacapture.barcode.internal.module.tracking.capture.TrackedObject
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

/**
 * Places each track's style element view in the rectangle [resolver] gives for it; a track whose
 * element is not known yet gets nothing.
 */
internal class ElementViewDrawer(
    private val overlay: BarcodePickBasicOverlay,
    private val elements: BarcodePickStyleElementProvider<BarcodePickStyleElement>,
    private val resolver: PickStateResolver
) : BarcodePickDrawer {
    /**
     * Track id to the view shown for it now; removeTrack and stop detach views through this map.
     */
    private val placed = HashMap<Int, View>()

    override fun onTrackAdded(track: TrackedObject, state: BarcodePickState) = place(track, state)

    override fun onTrackUpdated(track: TrackedObject, state: BarcodePickState) = place(track, state)

    override fun removeTrack(trackId: Int) {
        placed.remove(trackId)?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }

    override fun stop() {
        placed.values.forEach { (it.parent as? ViewGroup)?.removeView(it) }
        placed.clear()
    }

    override fun requiresCanvas(): Boolean = false

    private fun place(track: TrackedObject, state: BarcodePickState) {
        // A track with no trackingPlace, no element view yet, or a transition that is not a
        // TrackHighlight is skipped and keeps any view it had.
        val data = track.trackingPlace ?: return
        val view = elements.elementFor(data, state)?.view ?: return
        val highlight = resolver.resolveTransition(track, state, null) as? TrackHighlight ?: return
        // When the track's view has changed, the old one is detached first, so each track shows
        // one view.
        if (placed[track.trackId] !== view) removeTrack(track.trackId)
        // A view that already has a parent is not added again, since Android views can have only
        // one parent.
        if (view.parent == null) overlay.addView(view)
        placed[track.trackId] = view
        // Only the rectangle's origin is used; the view keeps its own size.
        view.x = highlight.rect.origin.x
        view.y = highlight.rect.origin.y
    }
}
