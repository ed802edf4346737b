/*
 * Runnable that hands one ActionCallback to one of five static actions chosen by the construction
 * index: 0 goes to AutoFocusCameraHandler.runOnFocus, 1 shows the count view, 2 hides it, 3 resets
 * count state, and any other index switches the camera.
 */
package com.belritra.datacapture.barcode;

import functional.ActionCallback;

/**
 * Runs one of several callback actions, selected by index.
 */
public final class CallbackDispatchRunnable implements Runnable {
  public final int index;
  public final ActionCallback callback;

  public CallbackDispatchRunnable(int index, ActionCallback actionCallback) {
    this.index = index;
    this.callback = actionCallback;
  }

  @Override
  public final void run() {
    int index = this.index;
    ActionCallback callback = this.callback;
    switch (index) {
      // Reached for any index outside 0 to 3, including negative ones.
      default:
        CameraController.switchCamera(callback);
        break;
      case 0:
        AutoFocusCameraHandler.runOnFocus(callback);
        break;
      case 1:
        CountViewAnimator.showCountView(callback);
        break;
      case 2:
        CountViewAnimator.hideCountView(callback);
        break;
      case 3:
        BarcodeCountController.resetState(callback);
        break;
    }
  }
}
