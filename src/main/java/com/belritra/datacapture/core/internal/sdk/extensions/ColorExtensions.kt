package com.belritra.datacapture.core.internal.sdk.extensions

import android.graphics.Color
import com.belritra.datacapture.core.internal.sdk.common.NativeColor

/** An ARGB colour int as the engine's colour. */
fun Int.toNativeColor(): NativeColor = NativeColor(
    Color.red(this) / 255f,
    Color.green(this) / 255f,
    Color.blue(this) / 255f,
    Color.alpha(this) / 255f
)

/** The engine's colour as an ARGB colour int. */
fun NativeColor.toInt(): Int = Color.argb(
    (a * 255).toInt(),
    (r * 255).toInt(),
    (g * 255).toInt(),
    (b * 255).toInt()
)
