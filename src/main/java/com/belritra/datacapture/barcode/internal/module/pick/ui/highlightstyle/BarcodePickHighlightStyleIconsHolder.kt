package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle

import com.belritra.datacapture.barcode.BarcodePickHighlightIconSet
import com.belritra.datacapture.barcode.HighlightStyleIcons
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

/** The icons a highlight style sets per state; a state without icons gets an empty set. */
class BarcodePickHighlightStyleIconsHolder(
    private val icons: Map<BarcodePickState, BarcodePickHighlightIconSet> = emptyMap()
) : HighlightStyleIcons {
    override fun iconsFor(state: BarcodePickState): BarcodePickHighlightIconSet =
        icons[state] ?: BarcodePickHighlightIconSet(emptyList())
}
