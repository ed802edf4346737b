/*
 * Exposes a default margin and a default padding as floats. Each is held in a lazy.Lazy built from
 * MarginDefaults.INSTANCE or PaddingDefaults.INSTANCE and read through getValue.
 */
package com.belritra.datacapture.barcode;

public abstract class ScanDimensions {


  public static final int ZERO = 0;

  private static final lazy.Lazy defaultMargin;

  static {
    defaultMargin = io.sentry.config.a_2.h0(MarginDefaults.INSTANCE);
  }

  private static final lazy.Lazy defaultPadding;

  static {
    defaultPadding = io.sentry.config.a_2.h0(PaddingDefaults.INSTANCE);
  }

  public static final float getDefaultMargin() {
    // The value is cast to Number and then converted with floatValue. Any numeric box works, but a
    // non-numeric value throws ClassCastException.
    return ((Number) defaultMargin.getValue()).floatValue();
  }

  public static final float getDefaultPadding() {
    return ((Number) defaultPadding.getValue()).floatValue();
  }
}
