/*
 * Turns any Number into a Float and runs it through the converter. Input that is not a Number
 * throws ClassCastException.
 */
package com.belritra.datacapture.barcode

private class FloatConverterAction(private val converter: FloatConverter) : (Any) -> Float {
    override fun invoke(f: Any): Float = converter.convert((f as Number).toFloat())
}
