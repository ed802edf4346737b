/*
 * Yields DensityHolder.baseSize doubled and rounded to an int, read anew on every call.
 */
package com.belritra.datacapture.barcode

import kotlin.math.roundToInt

@Suppress("MagicNumber")
internal object DefaultSizeProvider : () -> Int {
    override fun invoke(): Int =
        (DensityHolder.baseSize.toFloat() * 2).roundToInt()
}
