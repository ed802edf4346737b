/*
 * Exposes a native license-info object's licensed symbologies and JSON form by delegating each
 * call to it.
 */
package com.belritra.datacapture.barcode.tracking.capture

import com.belritra.datacapture.barcode.data.Symbology
import com.belritra.datacapture.barcode.tracking.internal.module.capture.NativeBarcodeTrackingLicenseInfo

/**
 * Constructible only inside this module.
 */
class BarcodeTrackingLicenseInfo internal constructor(
    private val impl: NativeBarcodeTrackingLicenseInfo
) {

    fun getLicensedSymbologies(): Set<Symbology> {
        return impl.licensedSymbologies
    }

    fun toJson(): String {
        return impl.toJson()
    }
}
