package com.belritra.datacapture.barcode;

/**
 * Lifecycle and scan controls; getOverlay is inherited from OverlayProvider.
 */
public interface BarcodeCountController extends OverlayProvider {

  void pause();

  void resume();

  void reset();

  void destroy();

  void clear();

  void start();

  void stop();

  /**
   * Runs a callback posted once the count state was reset.
   */
  static void resetState(functional.ActionCallback callback) {
    callback.invoke();
  }
}
