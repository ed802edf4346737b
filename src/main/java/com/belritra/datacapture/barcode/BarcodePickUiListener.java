/*
 * Combines the pick listener and the view-size listener into one type and adds onPickStateChanged,
 * so one object receives pick events, size changes and pick-state changes.
 */
package com.belritra.datacapture.barcode;

import com.belritra.datacapture.barcode.internal.module.pick.capture.BarcodePickListener;
import com.belritra.datacapture.core.ui.DataCaptureViewSizeListener;

public interface BarcodePickUiListener extends BarcodePickListener, DataCaptureViewSizeListener {

  void onPickStateChanged();
}
