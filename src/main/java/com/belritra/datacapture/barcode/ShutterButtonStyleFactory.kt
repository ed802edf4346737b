/*
 * Returns the shutter button style a pick view uses, which is the default style passed in.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.pick.ui.BarcodePickViewSettings

/** The pick view's shutter button style. */
internal object ShutterButtonStyleFactory {
    fun create(defaultStyle: ShutterButtonStyle, viewSettings: BarcodePickViewSettings): ShutterButtonStyle =
        defaultStyle
}
