/*
 * Shows highlights as Android views added to the overlay container, one per track id, instead of
 * painting on a canvas. Track additions and updates both go through refreshTrack. It asks the
 * element cache for a view, replaces the view previously placed for that track when they differ,
 * and then positions the result. drawingData is shared state keyed by track id. removeTrack and
 * stop detach the views and clear their tap listeners, so removed views no longer call onTrackTap.
 */
package com.belritra.datacapture.barcode

import android.view.View
import android.view.ViewGroup
import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickElementsCache
import com.belritra.datacapture.barcode.internal.module.tracking.capture.TrackedObject
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle

internal class TrackedViewDrawer(
    private val container: BarcodePickBasicOverlay,
    private val fitToTrack: Boolean,
    private val onTrackTap: (TrackedObject) -> Unit,
    private val drawDataFactory: HighlightSizeProvider,
    private val cache: BarcodePickElementsCache,
    private val drawingData: MutableMap<Int, TrackDrawData>
) : BarcodePickDrawer {
    /**
     * Reset, style changes, track-list updates and start do nothing here. Views change only
     * through the track callbacks, removeTrack and stop.
     */
    override fun reset() {
    }

    override fun setHighlightStyle(style: BarcodePickViewHighlightStyle) {
    }

    override fun updateTracks(tracks: List<TrackedObject>) {
    }

    override fun onTrackUpdated(track: TrackedObject, state: BarcodePickState) {
        refreshTrack(track, state)
    }

    override fun onTrackAdded(track: TrackedObject, state: BarcodePickState) {
        refreshTrack(track, state)
    }

    override fun removeTrack(trackId: Int) {
        // Unknown ids are ignored. The view is detached from whatever parent holds it, not only
        // from the container.
        drawingData.remove(trackId)?.let {
            with(it.view) {
                setOnClickListener(null)
                (parent as? ViewGroup)?.removeView(this)
            }
        }
    }

    override fun start() {
    }

    /**
     * Every stored view is detached and loses its tap listener before the map is cleared, so
     * nothing stays on screen afterwards.
     */
    override fun stop() {
        drawingData.values.forEach { data ->
            val view = data.view
            view.setOnClickListener(null)
            (view.parent as? ViewGroup)?.removeView(view)
        }
        drawingData.clear()
    }

    /**
     * Reports false because nothing in this drawer draws on a canvas.
     */
    override fun requiresCanvas(): Boolean {
        return false
    }

    private fun refreshTrack(track: TrackedObject, state: BarcodePickState) {
        // Tracks without a trackingPlace are skipped, and any view already placed for them stays
        // as it is.
        val selection = track.trackingPlace ?: return
        val existingDrawData = drawingData[track.trackId]
        val element = cache.getElement(selection, state, existingDrawData?.statusIconStyle)
        val placedView = element?.view
        // With no stored data, the cache's view is used. A null element re-places the stored view
        // at the new frame, and an unchanged view is simply re-placed. A different view detaches
        // the old one first. If the element's view is null while data is stored, the old view is
        // removed and nothing is placed.
        val viewToPlace = when {
            existingDrawData == null -> placedView
            element == null -> existingDrawData.view
            // The cache produced a different view: drop the previously placed one first.
            existingDrawData.view != placedView -> {
                drawingData.remove(track.trackId)?.let { data ->
                    with(data.view) {
                        setOnClickListener(null)
                        (parent as? ViewGroup)?.removeView(this)
                    }
                }
                placedView
            }
            else -> placedView
        }
        viewToPlace?.let { placeView(it, track, state) }
    }

    /**
     * Fresh draw data is built on every refresh, so the map entry and the click listener are
     * replaced each time. The listener captures this call's track object.
     */
    private fun placeView(view: View, track: TrackedObject, state: BarcodePickState) {
        val data = drawDataFactory.createDrawData(view, track, state).apply {
            this.view.setOnClickListener { onTrackTap(track) }
        }

        drawingData[track.trackId] = data

        data.view.apply {
            val anchorParent = parent as? ViewGroup
            // A view held by another parent is moved. A view already in the container stays
            // attached and is only repositioned.
            if (anchorParent != container && anchorParent != null) {
                anchorParent.removeView(this)
            }

            x = data.frame.origin.x
            y = data.frame.origin.y
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used when fitToTrack is false. Otherwise
            // the frame size is truncated to whole pixels, so 120.7 by 40.2 gives 120 by 40.
            // Existing params are edited and then reassigned to the view.
            layoutParams = Pair(
                if (fitToTrack) data.frame.size.width.toInt() else -2,
                if (fitToTrack) data.frame.size.height.toInt() else -2
            ).let { (width, height) ->
                val params = layoutParams ?: ViewGroup.LayoutParams(width, height)
                params.apply {
                    this.width = width
                    this.height = height
                }
            }
            // The view is added only when it has no parent, so repeated refreshes never add it
            // twice.
            if (parent == null) {
                container.addView(this)
            }
        }
    }
}
