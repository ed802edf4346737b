/*
 * Supplies the dimmed background color as an ARGB int, parsing its hex string on every call.
 */
package com.belritra.datacapture.barcode

import android.graphics.Color

internal object DimmedBackgroundColor : () -> Int {
    override fun invoke(): Int = Color.parseColor("#4C121619")
}
