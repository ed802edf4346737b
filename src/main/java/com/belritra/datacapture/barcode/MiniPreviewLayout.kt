package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

/** Space above texts in the mini preview, 8 dp in pixels. */
internal fun miniPreviewTopMargin(): Int = 8.pxFromDp()
