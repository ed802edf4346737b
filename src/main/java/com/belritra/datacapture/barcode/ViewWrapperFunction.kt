/*
 * Turns a pick view wrapper into a plain function from frame quadrilaterals to view
 * quadrilaterals, so drawers can take a mapper. The aliases give each drawer its own name for this
 * one class.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.datacaptureview.BarcodePickDataCaptureViewWrapper
import com.belritra.datacapture.core.common.geometry.Quadrilateral

/** Maps a frame quadrilateral into the pick view through [view]. */
internal class ViewWrapperFunction(
    private val view: BarcodePickDataCaptureViewWrapper
) : (Quadrilateral) -> Quadrilateral {
    /**
     * The wrapper does all the mapping and nothing is cached here, so each call uses the wrapper's
     * current mapping.
     */
    override fun invoke(quadrilateral: Quadrilateral): Quadrilateral =
        view.mapFrameQuadrilateralToView(quadrilateral)
}

// Each drawer of the pick view maps through the same wrapper.
internal typealias PickDrawerWrapperFunction = ViewWrapperFunction
/**
 * These aliases are not separate types: any ViewWrapperFunction can be passed where any of them is
 * expected.
 */
internal typealias FilterDrawerWrapperFunction = ViewWrapperFunction
internal typealias TapWrapperFunction = ViewWrapperFunction
internal typealias RectFilterDrawerWrapperFunction = ViewWrapperFunction
internal typealias RectWrapperFunction = ViewWrapperFunction
internal typealias FitViewsWrapperFunction = ViewWrapperFunction
internal typealias CustomFilterDrawerWrapperFunction = ViewWrapperFunction
internal typealias MinSizeWrapperFunction = ViewWrapperFunction
internal typealias NonFitViewsWrapperFunction = ViewWrapperFunction
