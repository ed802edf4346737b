/*
 * Builds a track's highlight by passing its location quadrilateral through the injected mapper,
 * applying withMinSize with minSize, and taking the bounding box. The highlight keeps the current
 * state, and nextState is ignored.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.tracking.capture.TrackedObject
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.common.geometry.Size2
import com.belritra.datacapture.core.internal.sdk.common.geometry.boundingBox

internal class BoundingBoxMapper(
    private val minSize: Size2,
    private val quadrilateralMapper: (Quadrilateral) -> Quadrilateral
) : PickStateResolver {
    override fun resolveTransition(
        track: TrackedObject,
        state: BarcodePickState,
        nextState: BarcodePickState?
    ): TrackHighlight {
        // Minimum sizing runs after mapping, so minSize is measured in the mapped coordinate
        // space, not in the track's original one.
        return TrackHighlight(
            track.location
                .let(quadrilateralMapper)
                .let { it.withMinSize(minSize) }
                .boundingBox(),
            state
        )
    }
}
