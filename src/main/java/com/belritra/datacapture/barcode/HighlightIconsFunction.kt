/*
 * Wraps a BarcodePickHighlightStyleIconsHolder as a plain function from pick state to icon set.
 * Each call asks the holder anew for the given state.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickHighlightStyleIconsHolder
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

internal class HighlightIconsFunction(
    private val receiver: BarcodePickHighlightStyleIconsHolder
) : (BarcodePickState) -> BarcodePickHighlightIconSet {
    override fun invoke(state: BarcodePickState): BarcodePickHighlightIconSet {
        return receiver.iconsFor(state)
    }
}
