/*
 * Encodes text as an EAN-13 barcode with ZXing's EAN13Writer and wraps the resulting BitMatrix in
 * a BitGrid for callers.
 */
package app.barcode

import app.bits.BitGrid
import app.encoding.CodeFormat
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.EAN13Writer

/** Writes EAN-13 barcodes (kind 0) into a bit grid. */
class EanWriter(private val kind: Int) {
    fun encode(contents: String, format: CodeFormat, width: Int, height: Int): BitGrid {
        // Any other format throws IllegalArgumentException with this message before ZXing is
        // called.
        require(format == CodeFormat.EAN_13) { "Can only encode EAN_13, but got $format" }
        return BitGrid(EAN13Writer().encode(contents, BarcodeFormat.EAN_13, width, height))
    }
}
