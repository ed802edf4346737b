package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider

import com.belritra.datacapture.barcode.CustomView
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import com.belritra.datacapture.barcode.pick.ui.BarcodePickStatusIconStyle

/** Keeps the elements made for each item, so each item's view is made once per state. */
internal interface BarcodePickElementsCache {
    fun getElement(
        data: String,
        state: BarcodePickState,
        statusIconStyle: BarcodePickStatusIconStyle?
    ): CustomView?
}
