/*
 * Lets a DotWithIcons highlight style serve as a (BarcodePickState) -> Brush by returning its
 * selected brush for each state; the owner is held as Any and must be that style for the cast to
 * succeed.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle
import com.belritra.datacapture.core.ui.style.Brush

internal class DotWithIconsSelectedBrushFunction(
    private val owner: Any
) : (BarcodePickState) -> Brush {

    override fun invoke(state: BarcodePickState): Brush {
        return (owner as BarcodePickViewHighlightStyle.DotWithIcons).getSelectedBrushForState(state)
    }
}
