/*
 * Converts 64 dp to pixels with pxFromDp on each call.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

private object Size64DpProvider : () -> Int {
    override fun invoke(): Int = 64.pxFromDp()
}
