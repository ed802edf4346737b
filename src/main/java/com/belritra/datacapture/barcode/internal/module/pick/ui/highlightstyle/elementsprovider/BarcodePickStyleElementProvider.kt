package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider

import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

/** Gives the style element for an item's data in a state; null while it is not known yet. */
interface BarcodePickStyleElementProvider<T : BarcodePickStyleElement> {
    fun elementFor(data: String, state: BarcodePickState): T?
}
