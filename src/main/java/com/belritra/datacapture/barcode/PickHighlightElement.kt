package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.pick.ui.BarcodePickStatusIconStyle

/** Something shown on a pick highlight, with its status icon style. */
internal interface PickHighlightElement {
    val statusIconStyle: BarcodePickStatusIconStyle?
}
