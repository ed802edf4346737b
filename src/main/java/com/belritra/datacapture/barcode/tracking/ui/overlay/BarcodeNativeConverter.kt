/*
 * Defers converting a native tracked barcode until invoked, as a no-argument function.
 */
package com.belritra.datacapture.barcode.tracking.ui.overlay

import com.belritra.datacapture.barcode.internal.sdk.BarcodeNativeTypeFactory
import com.belritra.datacapture.barcode.tracking.internal.module.data.NativeTrackedBarcode

internal class BarcodeNativeConverter(
    private val barcode: NativeTrackedBarcode
) : Function0<Any> {

    /**
     * Converts anew on each call; nothing is cached.
     */
    override fun invoke(): Any = BarcodeNativeTypeFactory.convert(barcode)
}
