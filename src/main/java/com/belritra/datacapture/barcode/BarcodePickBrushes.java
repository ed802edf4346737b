/*
 * Converts a core Brush into a BarcodePickBrush. A null brush maps to the shared
 * NullBarcodePickBrush instance, and any other brush goes to BrushConverter.convert.
 */
package com.belritra.datacapture.barcode;

import com.belritra.datacapture.barcode.internal.module.pick.ui.highlightstyle.BarcodePickBrush;
import com.belritra.datacapture.core.ui.style.Brush;

public final class BarcodePickBrushes {

  private BarcodePickBrushes() {}

  /**
   * For a null brush the result is NullBarcodePickBrush.INSTANCE rather than null; for a real
   * brush the result is whatever BrushConverter returns.
   */
  public static BarcodePickBrush toBarcodePickBrush(Brush brush) {
    return brush == null ? NullBarcodePickBrush.INSTANCE : BrushConverter.convert(brush);
  }
}
