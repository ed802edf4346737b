package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

/** The icons of a highlight style, per state. */
interface HighlightStyleIcons {
    fun iconsFor(state: BarcodePickState): BarcodePickHighlightIconSet
}
