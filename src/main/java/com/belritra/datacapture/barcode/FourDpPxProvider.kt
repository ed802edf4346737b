/*
 * Supplies 4 dp converted to pixels as an Int, recomputed on each call; instance is a shared
 * object that can be reused.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

internal class FourDpPxProvider : () -> Int {
    override fun invoke(): Int {
        return 4.pxFromDp()
    }

    companion object {
        @JvmField
        val instance = FourDpPxProvider()
    }
}
