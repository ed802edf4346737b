/*
 * Supplies the pixel length of one dp as a Float, computing it on each call.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

private object Density1PxProvider : () -> Float {
    override fun invoke(): Float = 1.pxFromDp().toFloat()
}
