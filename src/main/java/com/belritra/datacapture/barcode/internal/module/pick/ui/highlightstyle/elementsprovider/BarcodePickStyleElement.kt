package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.elementsprovider

import android.view.View

/** What a style gives for one item: the view to show on its highlight, if any. */
interface BarcodePickStyleElement {
    val view: View?
}
