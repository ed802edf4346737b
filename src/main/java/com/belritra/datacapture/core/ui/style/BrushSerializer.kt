/*
 * Converts a Brush to JSON by copying its fill color, stroke color and stroke width into a
 * NativeBrush and passing that to NativeStructSerializer.
 */
package com.belritra.datacapture.core.ui.style

import com.belritra.datacapture.core.internal.module.serialization.NativeStructSerializer
import com.belritra.datacapture.core.internal.sdk.extensions.toNativeColor
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush

object BrushSerializer {

    @JvmStatic
    fun toJson(brush: Brush): String {
        val nativeBrush = NativeBrush(
            brush.fillColor.toNativeColor(),
            brush.strokeColor.toNativeColor(),
            brush.strokeWidth
        )
        return NativeStructSerializer.brushToJson(nativeBrush)
    }
}
