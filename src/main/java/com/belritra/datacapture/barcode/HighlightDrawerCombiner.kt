/*
 * Combines an overlay, an elements cache and a state resolver into one drawer for a track's style
 * elements.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.BarcodePickBasicOverlay
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawer
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightdrawer.BarcodePickDrawerCompanion
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickStyleElement
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider.BarcodePickStyleElementProvider
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle

/** Builds the drawer that shows each track's style element where the icon resolver puts it. */
internal object HighlightDrawerCombiner {
    /**
     * Returns an ElementViewDrawer built from the overlay, the elements cache and the resolver.
     * The resolver decides where each element goes, and the cache supplies the element to show for
     * each track.
     */
    fun create(
        svgOverridesMode: BarcodePickDrawerCompanion,
        overlay: BarcodePickBasicOverlay,
        styleElementProvider: StatusIcons,
        elementsCache: BarcodePickStyleElementProvider<BarcodePickStyleElement>,
        pickViewStyle: BarcodePickViewHighlightStyle,
        iconDrawerFactory: PickStateResolver
    ): BarcodePickDrawer = ElementViewDrawer(overlay, elementsCache, iconDrawerFactory)
}
