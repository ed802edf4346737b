// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.barcode.tracking.internal.module.capture

import com.belritra.datacapture.barcode.data.Symbology

class NativeBarcodeTrackingLicenseInfo {
    val licensedSymbologies: Set<Symbology> get() = emptySet()

    fun toJson(): String = "{}"
}
