package eu.garlatra.picker.view.activities.orders.dunnesBarcodeScan

import com.journeyapps.barcodescanner.CaptureActivity

/**
 * Scans one barcode with the camera. On success it ends with RESULT_OK and the scanned text in
 * the result intent (zxing's Intents.Scan.RESULT extra).
 */
class BarcodeScannerActivity : CaptureActivity()
