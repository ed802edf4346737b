/*
 * Builds the drawer that turns taps on tracked barcodes into picks. Tap positions are found
 * through the coordinate mapper and the scan area layout.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawerCompanion
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickElementsCache
import com.belritra.datacapture.barcode.internal.module.tracking.capture.TrackedObject
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle
import com.belritra.datacapture.core.common.geometry.Quadrilateral

/** Builds the drawer of the tap areas of the icon styles. */
internal object HighlightDrawerFactoryHelper {
    /**
     * Returns a TapAreaDrawer. It gets the overlay to draw on, the pick function to run on a tap,
     * the mapper from barcode to view coordinates, and the layout of the scan area.
     */
    fun create(
        svgOverridesMode: BarcodePickDrawerCompanion,
        overlay: BarcodePickBasicOverlay,
        functionToUseForPicking: (TrackedObject) -> Unit,
        pickViewStyle: BarcodePickViewHighlightStyle,
        functionToUseForCoordinateMapping: (Quadrilateral) -> Quadrilateral,
        scanAreaLayout: ScanAreaLayout,
        elementsCache: BarcodePickElementsCache
    ): BarcodePickDrawer = TapAreaDrawer(
        overlay,
        functionToUseForPicking,
        functionToUseForCoordinateMapping,
        scanAreaLayout
    )
}
