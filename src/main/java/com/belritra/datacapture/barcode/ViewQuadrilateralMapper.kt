/*
 * Adapts the data capture view wrapper into a plain quadrilateral function that maps each frame
 * quadrilateral to view coordinates. This matches the mapper shape that BoundingBoxMapper accepts.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview.BarcodePickDataCaptureViewWrapper
import com.belritra.datacapture.core.common.geometry.Quadrilateral

private class ViewQuadrilateralMapper(private val wrapper: BarcodePickDataCaptureViewWrapper) :
    (Quadrilateral) -> Quadrilateral {
    override fun invoke(quad: Quadrilateral): Quadrilateral {
        return wrapper.mapFrameQuadrilateralToView(quad)
    }
}
