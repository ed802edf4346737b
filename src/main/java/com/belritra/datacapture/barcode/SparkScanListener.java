package com.belritra.datacapture.barcode;

import com.belritra.datacapture.barcode.internal.module.spark.internal.SparkScanInternal;
import com.belritra.datacapture.barcode.spark.capture.SparkScanSession;
import com.belritra.datacapture.core.data.FrameData;

/**
 * Each callback gets the SparkScanInternal that raised it; the scan and session callbacks also get
 * the session and frame data.
 */
public interface SparkScanListener {

  /**
   * Called when a barcode is scanned.
   */
  void onBarcodeScanned(SparkScanInternal sparkScanInternal, SparkScanSession sparkScanSession, FrameData frameData);

  /**
   * Called when the scanning session is updated.
   */
  void onSessionUpdated(SparkScanInternal sparkScanInternal, SparkScanSession sparkScanSession, FrameData frameData);

  /**
   * Called when SparkScan starts observing for scanned barcodes.
   */
  void onObservationStarted(SparkScanInternal sparkScanInternal);

  /**
   * Called when SparkScan stops observing for scanned barcodes.
   */
  void onObservationStopped(SparkScanInternal sparkScanInternal);
}
