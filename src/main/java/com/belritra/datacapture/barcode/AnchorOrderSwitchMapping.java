/*
 * Builds, once at class load, a lookup table from Anchor ordinal to a case number from 1 to 7 for
 * seven anchors, so a switch over an Anchor can branch on a fixed int. Any anchor without an
 * entry, such as BOTTOM_RIGHT, keeps the array default 0.
 */
package com.belritra.datacapture.barcode;

import com.belritra.datacapture.core.common.geometry.Anchor;

// Maps Anchor ordinals to switch case indices.
public abstract class AnchorOrderSwitchMapping {

  /**
   * Index with anchor.ordinal(); the value is the case number, or 0 for an unmapped anchor. For
   * example, TOP_CENTER yields 7 and BOTTOM_RIGHT yields 0.
   */
  public static final int[] $SwitchMap$com$belritra$datacapture$core$common$geometry$Anchor;

  static {
    int[] map = new int[Anchor.values().length];
    try {
      // Each entry has its own try, so a constant that cannot be resolved at run time
      // (NoSuchFieldError) skips only that entry and leaves its slot 0 instead of failing class
      // initialisation.
      map[Anchor.TOP_LEFT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[Anchor.CENTER_LEFT.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[Anchor.BOTTOM_LEFT.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      map[Anchor.TOP_RIGHT.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      map[Anchor.BOTTOM_CENTER.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      map[Anchor.CENTER_RIGHT.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      map[Anchor.TOP_CENTER.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    // Assigned after every entry is written, so the final field is set once with the complete
    // table.
    $SwitchMap$com$belritra$datacapture$core$common$geometry$Anchor = map;
  }

}
