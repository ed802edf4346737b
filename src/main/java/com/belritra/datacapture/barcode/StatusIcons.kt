package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.pick.ui.BarcodePickStatusIconSettings

/** The status icon sizes a highlight style uses, in dp. */
internal interface StatusIcons {
    val settings: BarcodePickStatusIconSettings
}
