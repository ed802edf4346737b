/*
 * Returns 9 dp converted to pixels, recomputed on each call.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

internal object ToastPaddingProvider : () -> Int {
    override fun invoke(): Int = 9f.pxFromDp()
}
