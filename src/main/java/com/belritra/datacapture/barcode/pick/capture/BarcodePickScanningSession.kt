package com.belritra.datacapture.barcode.pick.capture

import com.belritra.datacapture.barcode.internal.module.pick.capture.NativeBarcodePickScanningSession

/** What the pick mode has scanned so far. */
class BarcodePickScanningSession internal constructor(
    internal val nativeSessionProvider: () -> NativeBarcodePickScanningSession
)
