/*
 * Chooses the status icon source for a pick highlight style. Icon-capable styles get a status icon
 * provider, while the plain Rectangular and Dot styles are rejected with an IllegalStateException.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle

internal class StatusIconsMapper : StyleElementProviderFactory {

    override fun createStatusIcons(highlightStyle: BarcodePickViewHighlightStyle): StatusIcons {
        return when (highlightStyle) {
            is BarcodePickViewHighlightStyle.Rectangular -> {
                // Rectangular carries no icon settings, so asking for status icons with it is
                // treated as a caller error.
                throw IllegalStateException(
                    "Status icons are not supported in BarcodePickViewHighlightStyle.Rectangular" +
                    "BarcodePickViewHighlightStyle.RectangularWithIcons should be used instead."
                )
            }
            is BarcodePickViewHighlightStyle.RectangularWithIcons -> {
                // Built from the style's own statusIconSettings, and the CustomView branch below
                // takes the same path.
                SettingsStatusIcons(highlightStyle.statusIconSettings)
            }
            is BarcodePickViewHighlightStyle.CustomView -> {
                SettingsStatusIcons(highlightStyle.statusIconSettings)
            }
            is BarcodePickViewHighlightStyle.Dot -> {
                throw IllegalStateException(
                    "Status icons are not supported in BarcodePickViewHighlightStyle.Dot." +
                    "BarcodePickViewHighlightStyle.DotWithIcons should be used instead."
                )
            }
            is BarcodePickViewHighlightStyle.DotWithIcons -> {
                // Built with no arguments, unlike the two branches that read statusIconSettings.
                DotWithIconsStatusIcons()
            }
        }
    }
}
