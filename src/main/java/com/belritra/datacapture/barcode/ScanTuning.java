/*
 * Final class with no state; the public constructor ignores its int argument and delegates to the
 * private no-argument one.
 */
package com.belritra.datacapture.barcode;

public final class ScanTuning {

  public ScanTuning(int marker) {
    this();
  }

  private ScanTuning() {
  }
}
