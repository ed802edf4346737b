package com.belritra.datacapture.barcode

import com.belritra.datacapture.core.ui.style.Brush

/** The brushes an overlay has set, its built-in ones, and whether it has a listener. */
interface BrushProvider {
    val recognizedBrush: Brush?
    val unrecognizedBrush: Brush?
    val notInListBrush: Brush?
    val defaultRecognizedBrush: Brush
    val defaultUnrecognizedBrush: Brush
    val defaultNotInListBrush: Brush
    val isListenerSet: Boolean
}
