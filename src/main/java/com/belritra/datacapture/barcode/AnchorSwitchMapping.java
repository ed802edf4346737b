/*
 * Builds, at class load, a table from Anchor ordinal to case number: BOTTOM_LEFT gives 1,
 * BOTTOM_RIGHT gives 2, and every other anchor reads 0.
 */
package com.belritra.datacapture.barcode;

import com.belritra.datacapture.core.common.geometry.Anchor;

// Maps Anchor ordinals to switch case indices.
public abstract class AnchorSwitchMapping {

  public static final int[] $SwitchMap$com$belritra$datacapture$core$common$geometry$Anchor;

  static {
    int[] map = new int[Anchor.values().length];
    try {
      // A NoSuchFieldError here is swallowed, so that slot stays 0.
      map[Anchor.BOTTOM_LEFT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[Anchor.BOTTOM_RIGHT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$belritra$datacapture$core$common$geometry$Anchor = map;
  }

}
