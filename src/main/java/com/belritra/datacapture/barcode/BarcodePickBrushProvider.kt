/*
 * Adapts two functions from pick state to Brush into a BarcodePickBrushFactory. Each call
 * evaluates the matching function for the given state and converts its Brush with
 * BarcodePickBrushes.toBarcodePickBrush; this class keeps no result between calls.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickBrush
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState
import com.belritra.datacapture.core.ui.style.Brush

internal class BarcodePickBrushProvider(
    private val brushGetter: (BarcodePickState) -> Brush,
    private val selectedBrushGetter: (BarcodePickState) -> Brush,
) : BarcodePickBrushFactory {

    override fun getSelectedBrush(state: BarcodePickState): BarcodePickBrush =
        BarcodePickBrushes.toBarcodePickBrush(selectedBrushGetter(state))

    override fun getBrush(state: BarcodePickState): BarcodePickBrush =
        BarcodePickBrushes.toBarcodePickBrush(brushGetter(state))
}
