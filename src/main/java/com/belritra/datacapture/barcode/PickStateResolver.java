/*
 * Contract for working out a PickTransitionResult from a tracked object and its old and new pick
 * states.
 */
package com.belritra.datacapture.barcode;

import com.belritra.datacapture.barcode.internal.module.tracking.capture.TrackedObject;
import com.belritra.datacapture.barcode.pick.capture.BarcodePickState;

public interface PickStateResolver {
    /**
     * Interface fields are implicitly public static final, so this is a shared constant.
     */
    int DEFAULT_RESULT = 0;

    PickTransitionResult resolveTransition(TrackedObject trackedObject,
                                           BarcodePickState oldState,
                                           BarcodePickState newState);
}
