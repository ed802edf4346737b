package com.belritra.datacapture.barcode

/** The default shutter button: 64 dp, 24 dp from the bottom, fixed. */
internal object ShutterButtonDefaults {
    val defaults = ShutterButtonStyle(64, 24, LayoutMode.FIXED)
}
