/*
 * Places a custom highlight view for a tracked barcode. It maps the barcode's location into view
 * coordinates, then either covers the barcode's box or centres the view at its measured size.
 */
package com.belritra.datacapture.barcode

import android.view.View
import com.belritra.datacapture.barcode.internal.module.tracking.capture.TrackedObject
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import com.belritra.datacapture.core.common.geometry.Point
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.common.geometry.Rect
import com.belritra.datacapture.core.common.geometry.Size2
import com.belritra.datacapture.core.internal.sdk.common.geometry.boundingBox

/**
 * The mapper passed to create is applied to each track's location on every call, so its result
 * must already be in view coordinates.
 */
internal object FitViewsSizeFactory {
    /**
     * With [fitViewsToBarcode] a view covers its barcode, at least [minSize]; otherwise it keeps
     * its own measured size and is centred on the barcode.
     */
    fun create(
        minSize: Size2,
        fitViewsToBarcode: Boolean,
        mapper: (Quadrilateral) -> Quadrilateral
    ): HighlightSizeProvider = object : HighlightSizeProvider {
        override fun createDrawData(view: View, track: TrackedObject, state: BarcodePickState): TrackDrawData {
            // The mapped box is the centring reference in the non-fitting branch.
            val box = mapper(track.location).boundingBox()
            val frame = if (fitViewsToBarcode) {
                // The location is grown about its centre before boxing, so small barcodes still
                // give at least minSize.
                mapper(track.location).withMinSize(minSize).boundingBox()
            } else {
                // Measured sizes are zero until the view has been measured, which would give an
                // empty frame at the box centre.
                val width = view.measuredWidth.toFloat()
                val height = view.measuredHeight.toFloat()
                // For a box at (100, 200) of 40 by 20 and a 60 by 30 view, the origin is (90,
                // 195).
                Rect(
                    Point(
                        box.origin.x + (box.size.width - width) / 2,
                        box.origin.y + (box.size.height - height) / 2
                    ),
                    Size2(width, height)
                )
            }
            return TrackDrawData(view, frame, null)
        }
    }
}
