package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.pick.ui.BarcodePickStatusIconSettings

/** Status icons sized by the style's own settings. */
internal class SettingsStatusIcons(override val settings: BarcodePickStatusIconSettings) : StatusIcons
