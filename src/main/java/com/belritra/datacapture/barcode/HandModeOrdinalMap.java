/*
 * Builds a table indexed by SparkScanViewHandMode ordinal that gives RIGHT 1, LEFT 2 and every
 * other constant 0, so a switch can use fixed case numbers. A NoSuchFieldError for either constant
 * is caught on its own, which leaves that slot at 0.
 */
package com.belritra.datacapture.barcode;

import com.belritra.datacapture.barcode.spark.ui.SparkScanViewHandMode;

/**
 * Maps hand mode ordinals to switch case indices.
 */
public abstract class HandModeOrdinalMap {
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
