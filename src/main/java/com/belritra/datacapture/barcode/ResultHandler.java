package com.belritra.datacapture.barcode;

/**
 * A view layer that delivers results to callbacks.
 */
public interface ResultHandler {

  void removeCallback(ValueCallback callback);
}
