package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle

/** Gives the status icons of a highlight style. */
internal interface StyleElementProviderFactory {
    fun createStatusIcons(highlightStyle: BarcodePickViewHighlightStyle): StatusIcons

    fun create(highlightStyle: BarcodePickViewHighlightStyle): StatusIcons = createStatusIcons(highlightStyle)
}
