/*
 * Builds the resolver that places dot-style icons on each barcode's mapped box.
 */
package com.belritra.datacapture.barcode

import android.content.Context
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickElementsCache
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle
import com.belritra.datacapture.core.common.geometry.Quadrilateral
import com.belritra.datacapture.core.common.geometry.Size2

/** Icons of the dot style sit on the barcode's box in the view. */
internal object IconDrawerFactory {
    /**
     * Uses the shared empty tracking state with a zero by zero minimum size and the coordinate
     * mapper, the same call that NonFitViewsDrawerFactory makes.
     */
    fun create(
        context: Context,
        functionToUseForCoordinateMapping: (Quadrilateral) -> Quadrilateral,
        elementsCache: BarcodePickElementsCache,
        pickViewStyle: BarcodePickViewHighlightStyle
    ): PickStateResolver =
        EmptyTrackingState.INSTANCE.createMinSizeFilter(Size2(0f, 0f), functionToUseForCoordinateMapping)
}
