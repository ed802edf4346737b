/*
 * Holds the on and off labels and the accessibility description for each of the four toolbar
 * toggles. Every field can be changed and has an English default.
 */
package com.belritra.datacapture.barcode.count.ui.view

/** Texts of the BarcodeCount toolbar buttons. */
data class BarcodeCountToolbarSettings(
    var audioOnButtonText: String = "Audio On",
    var audioOffButtonText: String = "Audio Off",
    var audioButtonContentDescription: String = "Audio feedback",
    var vibrationOnButtonText: String = "Vibration On",
    var vibrationOffButtonText: String = "Vibration Off",
    var vibrationButtonContentDescription: String = "Vibration feedback",
    var strapModeOnButtonText: String = "Strap Mode On",
    var strapModeOffButtonText: String = "Strap Mode Off",
    var strapModeButtonContentDescription: String = "Strap mode",
    var colorSchemeOnButtonText: String = "Color Scheme On",
    var colorSchemeOffButtonText: String = "Color Scheme Off",
    var colorSchemeButtonContentDescription: String = "Color scheme"
) {
    /**
     * Returns a shallow copy, so setting fields on the copy leaves this instance unchanged.
     */
    fun clone(): BarcodeCountToolbarSettings = copy()
}
