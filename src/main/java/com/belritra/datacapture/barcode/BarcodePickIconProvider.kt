/*
 * Chooses the icon drawn for a barcode from its pick state: to-pick and picked barcodes each get
 * their own drawable, while unknown and ignored ones get none.
 */
package com.belritra.datacapture.barcode

import eu.garlatra.picker.R

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickIcon
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

class BarcodePickIconProvider : PickIconProvider {

    override fun getPickIcon(highlightState: BarcodePickState): BarcodePickIcon {
        // The when has no else branch, so adding a new pick state stops compilation until it gets
        // an icon here.
        return when (highlightState) {
            BarcodePickState.UNKNOWN -> EmptyPickIcon
            BarcodePickState.IGNORE -> EmptyPickIcon
            BarcodePickState.TO_PICK -> DrawablePickIcon(R.drawable.sc_ic_barcode_pick_to_pick)
            BarcodePickState.PICKED -> DrawablePickIcon(R.drawable.sc_ic_barcode_pick_picked)
        }
    }

    /**
     * Returns the empty highlight icon whatever the state.
     */
    override fun getHighlightIcon(highlightState: BarcodePickState): BarcodePickIcon {
        return EmptyHighlightIcon
    }
}
