/*
 * Maps any overlay color scheme to null, so every scheme handed in is discarded.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.count.internal.module.capture.NativeBarcodeCountBasicOverlayColorScheme

internal object ColorSchemeIgnorer : (NativeBarcodeCountBasicOverlayColorScheme) -> Any? {

    override operator fun invoke(scheme: NativeBarcodeCountBasicOverlayColorScheme): Any? {
        return null
    }
}
