/*
 * Gives, for each pick state, the icon shown when picking and the icon shown as highlight.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickIcon
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

/** The icons shown for each pick state. */
interface PickIconProvider {
    /**
     * Icon for the pick action in that state.
     */
    fun getPickIcon(highlightState: BarcodePickState): BarcodePickIcon

    /**
     * Icon drawn on the highlight in that state.
     */
    fun getHighlightIcon(highlightState: BarcodePickState): BarcodePickIcon
}
