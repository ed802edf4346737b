package com.belritra.datacapture.barcode.pick.ui

import com.belritra.datacapture.barcode.filter.ui.overlay.BarcodeFilterHighlightSettings

/** Options of the pick view. */
class BarcodePickViewSettings {
    var highlightStyle: BarcodePickViewHighlightStyle = BarcodePickViewHighlightStyle.Dot()

    /** The smallest highlight drawn, in pixels. */
    var minimumHighlightWidthPx: Float = 64f
    var minimumHighlightHeightPx: Float = 64f

    var drawDebugInfo: Boolean = false

    var filterHighlightSettings: BarcodeFilterHighlightSettings? = null

    var initialGuidelineText: String = "Tap shutter button to start scanning"

    private var minIconSizeDp = 24
    private var maxIconSizeDp = 48

    /** Largest status icon size, in dp. */
    fun maxIconSize(): Int = maxIconSizeDp

    /** Smallest status icon size, in dp. */
    fun minIconSize(): Int = minIconSizeDp
}
