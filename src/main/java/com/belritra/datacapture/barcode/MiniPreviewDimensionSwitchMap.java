/*
 * Builds a table sized to the number of SparkScanViewMiniPreviewDimension constants, in which only
 * ordinal 0 maps to 1 and every other slot stays 0.
 */
package com.belritra.datacapture.barcode;

import com.belritra.datacapture.barcode.internal.module.spark.ui.minipreview.SparkScanViewMiniPreviewDimension;

/**
 * Maps mini preview dimension ordinals to switch case indices.
 */
public abstract class MiniPreviewDimensionSwitchMap {
    public static final int[] $SwitchMap$com$belritra$datacapture$barcode$internal$module$spark$ui$minipreview$SparkScanViewMiniPreviewDimension;

    static {
        int[] map = new int[SparkScanViewMiniPreviewDimension.values().length];
        try {
            // Writes to a fixed index rather than a named constant's ordinal, so this try cannot
            // raise NoSuchFieldError.
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$barcode$internal$module$spark$ui$minipreview$SparkScanViewMiniPreviewDimension = map;
    }
}
