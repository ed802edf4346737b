/*
 * Builds a highlight drawer by handing every setting to the companion's createDrawer; the only
 * work done here is adapting the picking callback.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawerCompanion
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickElementsCache
import com.belritra.datacapture.barcode.internal.module.tracking.capture.TrackedObject

/** Builds the drawer that places custom views on tracks (see [createDrawer]). */
internal object BarcodePickDrawerFactory {
    /**
     * The picking function is wrapped in a lambda that casts each argument to TrackedObject, so
     * any other value passed to it throws ClassCastException.
     */
    fun createDrawer(
        svgOverridesMode: BarcodePickDrawerCompanion,
        overlay: BarcodePickBasicOverlay,
        fitViewsToBarcode: Boolean,
        functionToUseForPicking: (TrackedObject) -> Unit,
        size: HighlightSizeProvider,
        elementsCache: BarcodePickElementsCache
    ): BarcodePickDrawer = svgOverridesMode.createDrawer(
        overlay,
        fitViewsToBarcode,
        { functionToUseForPicking(it as TrackedObject) },
        size,
        elementsCache
    )
}
