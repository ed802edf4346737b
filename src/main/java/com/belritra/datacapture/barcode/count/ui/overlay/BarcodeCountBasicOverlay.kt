/*
 * Keeps optional brushes set by the app for recognized, unrecognized and not-in-list barcodes,
 * next to fixed defaults, and tells whether a listener is set.
 */
package com.belritra.datacapture.barcode.count.ui.overlay

import android.graphics.Color
import com.belritra.datacapture.barcode.BrushProvider
import com.belritra.datacapture.core.ui.style.Brush

/** Highlights counted barcodes; the app may set its own brushes and a listener. */
class BarcodeCountBasicOverlay : BrushProvider {
    override var recognizedBrush: Brush? = null
    override var unrecognizedBrush: Brush? = null
    override var notInListBrush: Brush? = null
    /**
     * Each default fills with its stroke colour plus a 0x66 alpha prefix, so the fill is partly
     * transparent, and strokes 1 wide.
     */
    override val defaultRecognizedBrush = Brush(Color.parseColor("#6628D380"), Color.parseColor("#28D380"), 1f)
    override val defaultUnrecognizedBrush = Brush(Color.parseColor("#66FA4446"), Color.parseColor("#FA4446"), 1f)
    override val defaultNotInListBrush = Brush(Color.parseColor("#66FBC02C"), Color.parseColor("#FBC02C"), 1f)

    /**
     * Any non-null value counts as a set listener.
     */
    var listener: Any? = null

    override val isListenerSet: Boolean
        get() = listener != null
}
