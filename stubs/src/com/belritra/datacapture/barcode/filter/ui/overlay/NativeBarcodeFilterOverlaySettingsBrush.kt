// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.barcode.filter.ui.overlay

import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush

class NativeBarcodeFilterOverlaySettingsBrush(val brush: NativeBrush) {
    companion object {
        @JvmStatic
        fun create(brush: NativeBrush) = NativeBarcodeFilterOverlaySettingsBrush(brush)
    }
}
