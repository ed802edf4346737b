// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.barcode.internal.module.serialization

import com.belritra.datacapture.barcode.filter.ui.overlay.NativeBarcodeFilterHighlightType

object NativeBarcodeEnumSerializer {
    @JvmStatic
    fun barcodeFilterHighlightTypeToString(type: NativeBarcodeFilterHighlightType): String =
        type.name.lowercase()
}
