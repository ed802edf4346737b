/*
 * Adapts a pick data-capture view wrapper into a plain quadrilateral function, so each call maps a
 * frame-space quadrilateral to view coordinates through mapFrameQuadrilateralToView.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview.BarcodePickDataCaptureViewWrapper
import com.belritra.datacapture.core.common.geometry.Quadrilateral

private class MapFrameQuadrilateralAdapter(
    private val wrapper: BarcodePickDataCaptureViewWrapper
) : (Quadrilateral) -> Quadrilateral {
    override fun invoke(quad: Quadrilateral): Quadrilateral {
        return wrapper.mapFrameQuadrilateralToView(quad)
    }
}
