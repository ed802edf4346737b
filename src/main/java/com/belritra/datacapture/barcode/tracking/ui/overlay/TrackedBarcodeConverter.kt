/*
 * Wraps a native tracked barcode so the factory converts it only when invoked.
 */
package com.belritra.datacapture.barcode.tracking.ui.overlay

import com.belritra.datacapture.barcode.internal.sdk.BarcodeNativeTypeFactory
import com.belritra.datacapture.barcode.tracking.internal.module.data.NativeTrackedBarcode

internal class TrackedBarcodeConverter(
    private val barcode: NativeTrackedBarcode
) : Function0<Any> {

    /**
     * Each call converts again; nothing is kept.
     */
    override fun invoke(): Any = BarcodeNativeTypeFactory.convert(barcode)
}
