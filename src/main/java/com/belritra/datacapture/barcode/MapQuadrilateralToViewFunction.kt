/*
 * Exposes the data capture view wrapper's frame-to-view mapping as a function value. Each frame
 * quadrilateral passes straight through, and the wrapper's result, which may be null, is returned.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview.BarcodePickDataCaptureViewWrapper
import com.belritra.datacapture.core.common.geometry.Quadrilateral

internal class MapQuadrilateralToViewFunction(
    private val dataCaptureViewWrapper: BarcodePickDataCaptureViewWrapper
) : (Quadrilateral) -> Quadrilateral? {
    override fun invoke(frameQuadrilateral: Quadrilateral): Quadrilateral? {
        return dataCaptureViewWrapper.mapFrameQuadrilateralToView(frameQuadrilateral)
    }
}
