package com.belritra.datacapture.barcode.pick.capture

import com.belritra.datacapture.barcode.internal.module.pick.capture.NativeBarcodePickSession

/** What the pick mode has seen so far. */
class BarcodePickSession internal constructor(
    internal val nativeSessionProvider: () -> NativeBarcodePickSession
)
