/*
 * Runnable that casts its stored target and runs one of five static operations picked by index: 0
 * refreshes a status mode button, 1 refreshes an item list, 2 clears selection, 3 hides a hint,
 * and any other index starts the shutter.
 */
package com.belritra.datacapture.barcode;

/**
 * Runs one of several view operations on a target, selected by index.
 */
public final class ObjectDispatchRunnable implements Runnable {
  public final int index;
  public final Object target;

  public ObjectDispatchRunnable(int index, Object target) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final void run() {
    int index = this.index;
    Object target = this.target;
    switch (index) {
      default:
        ShutterAnimator.startShutter((ShutterAnimator) target);
        break;
      case 0:
        BarcodeCountStatusModeButton.refresh((BarcodeCountStatusModeButton) target);
        break;
      case 1:
        ItemListView.refresh((ItemListView) target);
        break;
      case 2:
        ItemSelectionHandler.clearSelection((ItemSelectionHandler) target);
        break;
      case 3:
        HintView.hide((HintView) target);
        break;
    }
  }
}
