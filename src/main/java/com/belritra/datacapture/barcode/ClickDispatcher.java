/*
 * A single OnClickListener type that routes each click to one of ten static handlers by its index,
 * casting the stored target to the type that handler expects.
 */
package com.belritra.datacapture.barcode;

import android.view.View;

import functional.ActionCallback;
import functional.ValueCallback;

/**
 * Dispatches view clicks to the handler selected by index.
 */
public final class ClickDispatcher implements View.OnClickListener {
  public final int index;
  /**
   * Its runtime type must match the handler picked by index, for example a ZoomState for index 2;
   * a mismatch throws ClassCastException when the click happens, not at construction.
   */
  public final Object target;

  public ClickDispatcher(int index, Object target) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    int index = this.index;
    Object target = this.target;
    switch (index) {
      // Covers every index outside 0 to 8, so in that case the target must be a PreviewDefaults.
      default:
        PreviewDefaults.onDefaultsClick((PreviewDefaults) target, view);
        break;
      case 0:
        ClickHandler.handleClick((ValueCallback) target, view);
        break;
      case 1:
        ShutterHandler.onShutterClick((ShutterState) target, view);
        break;
      case 2:
        ZoomHandler.onZoomClick((ZoomState) target, view);
        break;
      case 3:
        BarcodeFindView2.handleDotClick((BarcodeFindView2) target, view);
        break;
      case 4:
        ButtonHandler.onButtonClick((ButtonHandler) target, view);
        break;
      case 5:
        ToggleHandler.onToggle((ToggleHandler) target, view);
        break;
      case 6:
        DrawerHandler.onDrawerClick((DrawerHandler) target, view);
        break;
      case 7:
        ActionHandler.onActionClick((ActionCallback) target, view);
        break;
      case 8:
        SwitchHandler.onSwitchClick((SwitchHandler) target, view);
        break;
    }
  }
}
