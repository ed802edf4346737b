/*
 * Function object that returns the pixel size for 48 dp.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

private object DefaultIconSizeProvider : () -> Int {
    override fun invoke(): Int {
        return pxFromDp(48)
    }
}
