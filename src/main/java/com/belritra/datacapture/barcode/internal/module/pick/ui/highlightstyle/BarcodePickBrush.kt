package com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle

import com.belritra.datacapture.core.ui.style.Brush

/** A highlight brush as the pick view uses it. */
interface BarcodePickBrush {
    fun asBrush(): Brush?

    fun toJson(): String
}
