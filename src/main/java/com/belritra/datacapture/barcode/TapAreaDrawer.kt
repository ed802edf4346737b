/*
 * Keeps one invisible, clickable view for each tracked barcode in the overlay. Each view covers
 * the track's location, mapped into view coordinates and grown to at least the layout's size. Both
 * track-added and track-updated events go through place, which reuses the view kept for that track
 * id or creates one and adds it to the overlay. removeTrack and stop take views out of both the
 * overlay and the map, so the two stay in step.
 */
package com.belritra.datacapture.barcode

import android.view.View
import android.view.ViewGroup
import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer
import com.belritra.datacapture.barcode.internal.module.tracking.capture.TrackedObject
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.internal.sdk.common.geometry.boundingBox

/**
 * Puts an invisible tap target over each track, at least [ScanAreaLayout.getSize] large; a tap
 * runs [onTap] for that track.
 */
internal class TapAreaDrawer(
    private val overlay: BarcodePickBasicOverlay,
    private val onTap: (TrackedObject) -> Unit,
    private val mapper: (Quadrilateral) -> Quadrilateral,
    private val layout: ScanAreaLayout
) : BarcodePickDrawer {
    /**
     * Tap views by track id. Each view is added to the overlay when it is first stored here and
     * removed from the overlay when it is taken out.
     */
    private val targets = HashMap<Int, View>()

    override fun onTrackAdded(track: TrackedObject, state: BarcodePickState) = place(track)

    override fun onTrackUpdated(track: TrackedObject, state: BarcodePickState) = place(track)

    override fun removeTrack(trackId: Int) {
        targets.remove(trackId)?.let { overlay.removeView(it) }
    }

    override fun stop() {
        targets.values.forEach { overlay.removeView(it) }
        targets.clear()
    }

    /**
     * Draws with child views, not on a canvas.
     */
    override fun requiresCanvas(): Boolean = false

    private fun place(track: TrackedObject) {
        // Maps the frame location into view coordinates, enlarges it to at least layout.size, then
        // takes its bounding rectangle.
        val box = mapper(track.location).withMinSize(layout.size).boundingBox()
        val target = targets.getOrPut(track.trackId) {
            View(overlay.context).also { overlay.addView(it) }
        }
        // The listener is set again on every update, so a tap reports the latest track object
        // rather than the first one seen.
        target.setOnClickListener { onTap(track) }
        target.x = box.origin.x
        target.y = box.origin.y
        // Existing layout params are reused. A new view starts at 0 by 0 and is resized here, and
        // sizes are truncated to whole pixels, so 47.9 becomes 47.
        target.layoutParams = (target.layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
            width = box.size.width.toInt()
            height = box.size.height.toInt()
        }
    }
}
