/*
 * Builds, at class load, a table from CameraPosition ordinal to case number: USER_FACING gives 1,
 * WORLD_FACING gives 2, and any other or unresolved constant reads 0.
 */
package com.belritra.datacapture.barcode;

import com.belritra.datacapture.core.source.CameraPosition;

// Maps CameraPosition ordinals to switch case indices.
public abstract class CameraPositionSwitchMapping {

  /**
   * Index with position.ordinal(). The table is sized by CameraPosition.values().length, so every
   * ordinal is in range.
   */
  public static final int[] $SwitchMap$com$belritra$datacapture$core$source$CameraPosition;

  static {
    int[] map = new int[CameraPosition.values().length];
    try {
      // A NoSuchFieldError is swallowed per entry, leaving that slot 0 instead of failing class
      // load.
      map[CameraPosition.USER_FACING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[CameraPosition.WORLD_FACING.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$belritra$datacapture$core$source$CameraPosition = map;
  }

}
