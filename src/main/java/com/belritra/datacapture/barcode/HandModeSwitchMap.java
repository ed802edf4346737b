/*
 * Builds the same table as HandModeOrdinalMap: indexed by SparkScanViewHandMode ordinal, with
 * RIGHT mapped to 1, LEFT to 2 and all others to 0. Each entry is written in its own try, so a
 * NoSuchFieldError for one constant still lets the other be set.
 */
package com.belritra.datacapture.barcode;

import com.belritra.datacapture.barcode.spark.ui.SparkScanViewHandMode;

/**
 * Maps hand mode ordinals to switch case indices.
 */
public abstract class HandModeSwitchMap {
    public static final int[] $SwitchMap$com$belritra$datacapture$barcode$spark$ui$SparkScanViewHandMode;

    static {
        int[] map = new int[SparkScanViewHandMode.values().length];
        try {
            map[SparkScanViewHandMode.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SparkScanViewHandMode.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$barcode$spark$ui$SparkScanViewHandMode = map;
    }
}
