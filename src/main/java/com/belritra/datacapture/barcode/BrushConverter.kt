/*
 * Adapts a core Brush to the pick module's brush type with an anonymous object that returns the
 * same instance and serializes it again on each toJson call.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickBrush
import com.belritra.datacapture.core.ui.style.Brush
import com.belritra.datacapture.core.ui.style.BrushSerializer

/** Wraps a [Brush] as a [BarcodePickBrush]. */
object BrushConverter {
    @JvmStatic
    fun convert(brush: Brush): BarcodePickBrush = object : BarcodePickBrush {
        override fun asBrush(): Brush = brush

        override fun toJson(): String = BrushSerializer.toJson(brush)
    }
}
