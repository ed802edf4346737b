/*
 * Builds five lookup tables at class load, each indexed by an enum's ordinal and holding a small
 * case number for the constants a switch handles; every other constant keeps 0. The torch and
 * camera position tables mark one constant each, the scanning behavior and hand mode tables mark
 * two, and the spark view state table marks five. Each NoSuchFieldError is caught per entry, so a
 * constant missing at run time leaves only its own slot at 0 and the other entries are still
 * filled.
 */
package com.belritra.datacapture.barcode;

import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanViewState;
import com.belritra.datacapture.barcode.spark.ui.SparkScanScanningBehavior;
import com.belritra.datacapture.barcode.spark.ui.SparkScanViewHandMode;
import com.belritra.datacapture.core.source.CameraPosition;
import com.belritra.datacapture.core.source.TorchState;

/**
 * Maps the ordinals of several view state enums to switch case indices.
 */
public abstract class ViewStateSwitchMaps {
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$TorchState;
    public static final int[] $SwitchMap$com$belritra$datacapture$barcode$spark$ui$SparkScanScanningBehavior;
    public static final int[] $SwitchMap$com$belritra$datacapture$barcode$spark$ui$SparkScanViewHandMode;
    public static final int[] $SwitchMap$com$belritra$datacapture$barcode$spark$internal$module$capture$NativeSparkScanViewState;
    public static final int[] $SwitchMap$com$belritra$datacapture$core$source$CameraPosition;

    static {
        // Only TorchState.ON gets 1; any other torch state reads 0, which sends a switch to its
        // default branch.
        int[] torchStates = new int[TorchState.values().length];
        try {
            torchStates[TorchState.ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$source$TorchState = torchStates;
        // SINGLE maps to 1 and CONTINUOUS to 2 whatever their ordinals; if CONTINUOUS had ordinal
        // 0, behaviors[0] would hold 2.
        int[] behaviors = new int[SparkScanScanningBehavior.values().length];
        try {
            behaviors[SparkScanScanningBehavior.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            behaviors[SparkScanScanningBehavior.CONTINUOUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$barcode$spark$ui$SparkScanScanningBehavior = behaviors;
        // Same RIGHT 1, LEFT 2 mapping as HandModeSwitchMap and HandModeOrdinalMap, built here as
        // a separate array.
        int[] handModes = new int[SparkScanViewHandMode.values().length];
        try {
            handModes[SparkScanViewHandMode.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            handModes[SparkScanViewHandMode.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$barcode$spark$ui$SparkScanViewHandMode = handModes;
        // The case numbers 1 to 5 follow the order written here, not the enum's ordinal order.
        int[] viewStates = new int[NativeSparkScanViewState.values().length];
        try {
            viewStates[NativeSparkScanViewState.ACTIVE_EXPANDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            viewStates[NativeSparkScanViewState.INACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            viewStates[NativeSparkScanViewState.ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            viewStates[NativeSparkScanViewState.IDLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            viewStates[NativeSparkScanViewState.INITIAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$barcode$spark$internal$module$capture$NativeSparkScanViewState = viewStates;
        // Only WORLD_FACING is marked; every other camera position reads 0.
        int[] cameraPositions = new int[CameraPosition.values().length];
        try {
            cameraPositions[CameraPosition.WORLD_FACING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$belritra$datacapture$core$source$CameraPosition = cameraPositions;
    }
}
