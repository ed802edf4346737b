package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickBrush
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState

/** The brushes of a highlight style, per state, for unselected and selected tracks. */
internal interface BarcodePickBrushFactory {
    fun getSelectedBrush(state: BarcodePickState): BarcodePickBrush

    fun getBrush(state: BarcodePickState): BarcodePickBrush
}
