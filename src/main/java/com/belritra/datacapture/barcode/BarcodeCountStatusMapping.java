/*
 * Builds, at class load, a table from BarcodeCountStatus ordinal to case numbers 1 through 7 in
 * the order NOT_AVAILABLE, EXPIRED, FRAGILE, QUALITY_CHECK, LOW_STOCK, WRONG, NONE. Any ordinal
 * that is not set, including one whose constant fails to resolve, stays 0.
 */
package com.belritra.datacapture.barcode;

import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountStatus;

// Maps BarcodeCountStatus ordinals to switch case indices.
public abstract class BarcodeCountStatusMapping {

  /**
   * Look up with status.ordinal(). NONE yields 7, not 0, so a 0 result means only that the status
   * is unmapped or unresolved.
   */
  public static final int[] $SwitchMap$com$belritra$datacapture$barcode$count$ui$view$BarcodeCountStatus;

  static {
    int[] map = new int[BarcodeCountStatus.values().length];
    try {
      // The per-entry try keeps one unresolvable constant from stopping the rest; its slot stays
      // 0.
      map[BarcodeCountStatus.NOT_AVAILABLE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[BarcodeCountStatus.EXPIRED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[BarcodeCountStatus.FRAGILE.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[BarcodeCountStatus.QUALITY_CHECK.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      map[BarcodeCountStatus.LOW_STOCK.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      map[BarcodeCountStatus.WRONG.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      map[BarcodeCountStatus.NONE.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$belritra$datacapture$barcode$count$ui$view$BarcodeCountStatus = map;
  }

}
