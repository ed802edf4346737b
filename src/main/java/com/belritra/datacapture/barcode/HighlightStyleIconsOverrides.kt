/*
 * Offers a static entry that combines override icons and default icons into one
 * OverridingHighlightStyleIcons, returned as HighlightStyleIcons.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickHighlightStyleIconsHolder

object HighlightStyleIconsOverrides {
    @JvmStatic
    internal fun withOverrides(
        overrides: BarcodePickHighlightStyleIconsHolder,
        defaults: HighlightStyleIcons,
    ): HighlightStyleIcons =
        OverridingHighlightStyleIcons(overrides, defaults)
}
