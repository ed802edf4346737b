package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickHighlightStyleIconsHolder
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

/** The icons set on the style for a state, or the defaults when it sets none for it. */
internal class OverridingHighlightStyleIcons(
    private val overrides: BarcodePickHighlightStyleIconsHolder,
    private val defaults: HighlightStyleIcons
) : HighlightStyleIcons {
    override fun iconsFor(state: BarcodePickState): BarcodePickHighlightIconSet =
        overrides.iconsFor(state).takeIf { it.icons.isNotEmpty() } ?: defaults.iconsFor(state)
}
