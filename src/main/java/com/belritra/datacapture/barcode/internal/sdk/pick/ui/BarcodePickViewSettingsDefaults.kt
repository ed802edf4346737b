package com.belritra.datacapture.barcode.internal.sdk.pick.ui

/** Default values of the pick view settings. */
object BarcodePickViewSettingsDefaults {
    /** How much larger than the highlight its tap area is. */
    const val highlightSizeToTapAreaFactor: Float = 1.5f

    /** Space between a highlight and its icons, in dp. */
    const val iconPadding: Int = 4
}
