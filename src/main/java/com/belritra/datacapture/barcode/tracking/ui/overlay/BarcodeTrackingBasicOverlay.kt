package com.belritra.datacapture.barcode.tracking.ui.overlay

/** Highlights tracked barcodes. */
class BarcodeTrackingBasicOverlay
