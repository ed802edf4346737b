/*
 * Singleton BarcodePickBrush meaning no brush: asBrush yields null and toJson an empty string, so
 * callers must cope with a null Brush.
 */
package com.belritra.datacapture.barcode;

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickBrush;
import com.belritra.datacapture.core.ui.style.Brush;

public final class NullBarcodePickBrush implements BarcodePickBrush {

  public static final NullBarcodePickBrush INSTANCE  = new NullBarcodePickBrush();

  private NullBarcodePickBrush() {
  }

  @Override
  public final Brush asBrush() {
    return null;
  }

  @Override
  public final String toJson() {
    return "";
  }
}
