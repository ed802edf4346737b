/*
 * Adapts a BarcodeCountLayout into a Context-to-button function that builds its single-scan button
 * through singleScanButtonOf.
 */
package com.belritra.datacapture.barcode

import android.content.Context

private class ContextAwareCreator(
    private val owner: BarcodeCountLayout
) : (Context) -> BarcodeCountButton {
    override fun invoke(context: Context): BarcodeCountButton {
        return BarcodeCountLayout.singleScanButtonOf(owner, context)
    }
}
