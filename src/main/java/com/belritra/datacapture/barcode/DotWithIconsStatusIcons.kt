package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.pick.ui.BarcodePickStatusIconSettings

/** Status icons of the dot style, at the default sizes. */
internal class DotWithIconsStatusIcons : StatusIcons {
    override val settings = BarcodePickStatusIconSettings()
}
