package com.belritra.datacapture.barcode.pick.ui

import android.graphics.Color
import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickHighlightStyleIconsHolder
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import com.belritra.datacapture.core.ui.style.Brush

/** How the pick view highlights the items it finds. */
sealed class BarcodePickViewHighlightStyle {

    /** A dot on each item, coloured by its state. */
    class Dot : BarcodePickViewHighlightStyle()

    /** A rectangle around each item, coloured by its state. */
    class Rectangular(
        private val brushes: Map<BarcodePickState, Brush> = emptyMap()
    ) : BarcodePickViewHighlightStyle() {
        fun getBrushForState(state: BarcodePickState): Brush = brushes[state] ?: defaultBrush(state)
    }

    /** A dot with icons on each item. */
    class DotWithIcons(
        val asyncStyleProvider: BarcodePickAsyncViewProvider? = null,
        val styleResponseCacheEnabled: Boolean = true,
        private val selectedBrushes: Map<BarcodePickState, Brush> = emptyMap(),
        val _iconsHolder: BarcodePickHighlightStyleIconsHolder = BarcodePickHighlightStyleIconsHolder()
    ) : BarcodePickViewHighlightStyle() {
        fun getSelectedBrushForState(state: BarcodePickState): Brush =
            selectedBrushes[state] ?: defaultBrush(state)
    }

    /** A rectangle with icons on each item. */
    class RectangularWithIcons(
        val asyncStyleProvider: BarcodePickAsyncViewProvider? = null,
        val styleResponseCacheEnabled: Boolean = true,
        val statusIconSettings: BarcodePickStatusIconSettings = BarcodePickStatusIconSettings(),
        val _iconsHolder: BarcodePickHighlightStyleIconsHolder = BarcodePickHighlightStyleIconsHolder()
    ) : BarcodePickViewHighlightStyle()

    /** A view of the app's own on each item. */
    class CustomView(
        val asyncCustomViewProvider: BarcodePickAsyncViewProvider? = null,
        val fitViewsToBarcode: Boolean = false,
        val statusIconSettings: BarcodePickStatusIconSettings = BarcodePickStatusIconSettings()
    ) : BarcodePickViewHighlightStyle()

    internal companion object {
        /** Items to pick are teal, picked ones green, and the rest grey. */
        fun defaultBrush(state: BarcodePickState): Brush {
            val color = when (state) {
                BarcodePickState.TO_PICK -> Color.parseColor("#2EC1CE")
                BarcodePickState.PICKED -> Color.parseColor("#28D380")
                else -> Color.parseColor("#80FFFFFF")
            }
            return Brush(color, color, 1f)
        }
    }
}
