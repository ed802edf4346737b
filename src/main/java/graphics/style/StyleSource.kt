package graphics.style

import graphics.BrushHandle

/** Where a text's foreground comes from: a packed colour, or a brush with its alpha. */
interface StyleSource {
    fun getBrush(): BrushHandle?

    fun getColor(): Long

    fun getAlpha(): Float
}
