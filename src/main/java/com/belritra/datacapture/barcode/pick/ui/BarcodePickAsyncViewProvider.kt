package com.belritra.datacapture.barcode.pick.ui

import android.view.View
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

/** Supplies, maybe later, the view shown on the highlight of the item with some data. */
fun interface BarcodePickAsyncViewProvider {
    fun viewFor(data: String, state: BarcodePickState, callback: (View?) -> Unit)
}
