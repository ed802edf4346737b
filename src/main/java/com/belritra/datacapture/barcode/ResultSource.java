package com.belritra.datacapture.barcode;

/**
 * A registered result callback, with the view layer it was registered on.
 */
public interface ResultSource {

  ValueCallback getCallback();

  ViewLayer getViewLayer();
}
