package com.belritra.datacapture.barcode.internal.module.tracking.capture

import com.belritra.datacapture.core.common.geometry.Quadrilateral

/**
 * A barcode followed across frames: its id, its location in the frame, and the data it holds
 * (null until it is read).
 */
data class TrackedObject(
    val trackId: Int,
    val location: Quadrilateral,
    val trackingPlace: String?
)
