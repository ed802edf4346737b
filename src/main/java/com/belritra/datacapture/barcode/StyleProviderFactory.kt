package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle

/** The brushes of an icon highlight style. */
internal object StyleProviderFactory {
    fun create(style: BarcodePickViewHighlightStyle.DotWithIcons): BarcodePickBrushFactory =
        BarcodePickBrushProvider(DotWithIconsSelectedBrushFunction(style), DotWithIconsSelectedBrushFunction(style))

    /** The rectangle style has no brushes of its own, so it uses the default ones. */
    fun create(style: BarcodePickViewHighlightStyle.RectangularWithIcons): BarcodePickBrushFactory =
        BarcodePickViewHighlightStyle.Rectangular().let {
            BarcodePickBrushProvider(RectangularBrushForStateFunction2(it), RectangularBrushForStateFunction2(it))
        }
}
