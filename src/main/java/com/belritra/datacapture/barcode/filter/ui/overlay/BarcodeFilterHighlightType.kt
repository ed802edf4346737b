/*
 * Converts the single filter highlight style between its public enum and the native enum, and
 * turns it into JSON text through the native enum serializer.
 */
package com.belritra.datacapture.barcode.filter.ui.overlay

import com.belritra.datacapture.barcode.internal.module.serialization.NativeBarcodeEnumSerializer

enum class BarcodeFilterHighlightType {
    /**
     * Associate the drawing of a [Brush] on top of all the filtered out barcodes.
     */
    BRUSH;

    /**
     * Both when expressions must be exhaustive, so a new constant here or in the native enum
     * breaks compilation until each mapping gains a branch.
     */
    internal fun _toNativeEnum(): NativeBarcodeFilterHighlightType = when (this) {
        BRUSH -> NativeBarcodeFilterHighlightType.BRUSH
    }

    /**
     * The JSON text is whatever the native serializer produces for the mapped native value.
     */
    fun toJson(): String = NativeBarcodeEnumSerializer.barcodeFilterHighlightTypeToString(this._toNativeEnum())

    companion object {
        internal fun _fromNativeEnum(source: NativeBarcodeFilterHighlightType): BarcodeFilterHighlightType =
            when (source) {
                NativeBarcodeFilterHighlightType.BRUSH -> BRUSH
            }
    }
}
