/*
 * Answers whether the owner's notInListBrushes has a key equal to the stored barcode's identifier;
 * the result comes from the stored barcode alone, whatever tracked barcode is passed.
 */
package com.belritra.datacapture.barcode

import com.belritra.datacapture.barcode.tracking.data.TrackedBarcode

internal class TrackedIdentifierPredicate(
    private val owner: BarcodeCountBrushHandlerImpl,
    private val basicBarcode: TrackedBarcode
) : (TrackedBarcode) -> Boolean {

    override fun invoke(it: TrackedBarcode): Boolean {
        return owner.notInListBrushes.containsKey(basicBarcode.identifier)
    }
}
