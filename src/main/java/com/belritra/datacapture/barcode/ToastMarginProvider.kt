/*
 * Returns 20 dp converted to pixels, recomputed on each call.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

internal object ToastMarginProvider : () -> Int {
    override fun invoke(): Int = 20.pxFromDp()
}
