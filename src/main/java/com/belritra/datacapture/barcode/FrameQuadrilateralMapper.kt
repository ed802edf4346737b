/*
 * Adapts a BarcodePickDataCaptureViewWrapper into a (Quadrilateral) -> Quadrilateral function that
 * maps each quadrilateral from frame coordinates to view coordinates through that wrapper, for use
 * as a drawer's coordinate-mapping function.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview.BarcodePickDataCaptureViewWrapper
import com.belritra.datacapture.core.common.geometry.Quadrilateral

internal class FrameQuadrilateralMapper(
    private val wrapper: BarcodePickDataCaptureViewWrapper
) : (Quadrilateral) -> Quadrilateral {
    override fun invoke(quadrilateral: Quadrilateral): Quadrilateral {
        return wrapper.mapFrameQuadrilateralToView(quadrilateral)
    }
}
