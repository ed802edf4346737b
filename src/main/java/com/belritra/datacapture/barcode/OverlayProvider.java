/*
 * Declares one accessor, getOverlay, returning a LifecycleState2. BarcodeCountController extends
 * this interface, so every controller exposes that value.
 */
package com.belritra.datacapture.barcode;

public interface OverlayProvider {

  LifecycleState2 getOverlay();
}
