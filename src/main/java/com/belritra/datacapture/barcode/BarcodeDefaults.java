/*
 * Exposes an integer default held in a static LazyValue built from DefaultValueProvider and
 * unboxed from Number to int.
 */
package com.belritra.datacapture.barcode;

import lazy.LazyValue;

public abstract class BarcodeDefaults {

  private static final LazyValue lazyDefault = io.sentry.config.a_2.h0(DefaultValueProvider.INSTANCE);

  public static final int getDefaultValue() {
    return ((Number) lazyDefault.getValue()).intValue();
  }
}
