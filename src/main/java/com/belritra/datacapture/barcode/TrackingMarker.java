package com.belritra.datacapture.barcode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Declares no methods; it serves only as a type tag.
 */
public interface TrackingMarker {

  /**
   * Runs action once delayMs have passed, unless reset first.
   */
  void start(Function0<Unit> action, long delayMs);

  /**
   * Cancels the pending action, if any.
   */
  void reset();
}
