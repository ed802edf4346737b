package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewHighlightStyle

/** The default icons of a highlight style: the pick icon of each state. */
internal object IconsFactory {
    private val provider: PickIconProvider = BarcodePickIconProvider()

    fun create(style: BarcodePickViewHighlightStyle): HighlightStyleIcons = object : HighlightStyleIcons {
        override fun iconsFor(state: BarcodePickState) =
            BarcodePickHighlightIconSet(listOf(provider.getPickIcon(state)))
    }
}
