package com.belritra.datacapture.barcode

/**
 * Supplies ScanDimensions.getDefaultMargin() as an Int; toInt() drops any fractional part.
 */
internal class BarcodePickIntProvider : () -> Int {

    override fun invoke(): Int = ScanDimensions.getDefaultMargin().toInt()

    companion object {
        // @JvmField exposes the shared stateless instance to Java as a plain static field.
        @JvmField
        val instance = BarcodePickIntProvider()
    }
}
