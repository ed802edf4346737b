/*
 * Each time it is invoked, returns 24 dp converted to pixels.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

private object IconSizeProvider : Function0<Any> {
    override fun invoke(): Any {
        return 24.pxFromDp()
    }
}
