/*
 * Wraps native symbology settings in a function that, when invoked, returns them converted by
 * BarcodeNativeTypeFactory.
 */
package com.belritra.datacapture.barcode.pick.capture

import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings
import com.belritra.datacapture.barcode.internal.sdk.BarcodeNativeTypeFactory

internal class SymbologySettingsConverter(private val settings: NativeSymbologySettings) :
    () -> Any? {

    override fun invoke() = BarcodeNativeTypeFactory.convert(settings)
}
