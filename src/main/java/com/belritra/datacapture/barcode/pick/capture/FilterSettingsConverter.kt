/*
 * Wraps native barcode filter settings in a function that, when invoked, returns them converted by
 * BarcodeNativeTypeFactory.
 */
package com.belritra.datacapture.barcode.pick.capture

import com.belritra.datacapture.barcode.filter.capture.NativeBarcodeFilterSettings
import com.belritra.datacapture.barcode.internal.sdk.BarcodeNativeTypeFactory

internal class FilterSettingsConverter(
    private val settings: NativeBarcodeFilterSettings
) : () -> Any? {

    override fun invoke() = BarcodeNativeTypeFactory.convert(settings)
}
