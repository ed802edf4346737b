/*
 * Wraps native symbology settings in a function object that returns their conversion by
 * BarcodeNativeTypeFactory on each call.
 */
package com.belritra.datacapture.barcode.find.capture

import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings
import com.belritra.datacapture.barcode.internal.sdk.BarcodeNativeTypeFactory

internal class SymbologySettingsConverter(
    private val settings: NativeSymbologySettings
) : () -> Any {

    override fun invoke() = BarcodeNativeTypeFactory.convert(settings)
}
