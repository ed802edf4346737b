package com.belritra.datacapture.barcode.internal.module.count.capture

/** The BarcodeCount session as the view sees it. */
interface InternalBarcodeCountSession
