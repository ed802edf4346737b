package com.belritra.datacapture.barcode.internal.module.pick.capture

/** Listens to the pick mode. */
interface BarcodePickListener
