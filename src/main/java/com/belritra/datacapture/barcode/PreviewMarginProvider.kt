/*
 * Returns 8 dp converted to pixels, typed as Any.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

internal object PreviewMarginProvider : () -> Any? {

    override operator fun invoke(): Any = 8.pxFromDp()
}
