package com.belritra.datacapture.barcode

/** The exit button: smaller than the shutter, at the same distance from the edge. */
internal object ExitButtonStyleFactory {
    fun create(defaultStyle: ShutterButtonStyle): ShutterButtonStyle =
        defaultStyle.copy(sizeDp = defaultStyle.sizeDp * 3 / 4)
}
