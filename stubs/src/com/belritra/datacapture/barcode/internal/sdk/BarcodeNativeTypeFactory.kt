// Stand-in for the barcode SDK's native engine, which is not in the project.
package com.belritra.datacapture.barcode.internal.sdk

import com.belritra.datacapture.barcode.filter.capture.NativeBarcodeFilterSettings
import com.belritra.datacapture.barcode.internal.module.capture.NativeSymbologySettings
import com.belritra.datacapture.barcode.tracking.internal.module.data.NativeTrackedBarcode

/** Would wrap native objects in their public types; here each native object is handed back. */
object BarcodeNativeTypeFactory {
    @JvmStatic
    fun convert(settings: NativeSymbologySettings): Any = settings

    @JvmStatic
    fun convert(settings: NativeBarcodeFilterSettings): Any = settings

    @JvmStatic
    fun convert(barcode: NativeTrackedBarcode): Any = barcode
}
