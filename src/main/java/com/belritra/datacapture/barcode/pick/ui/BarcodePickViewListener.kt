package com.belritra.datacapture.barcode.pick.ui

/** Told when the pick view starts, stops, freezes or pauses scanning. */
interface BarcodePickViewListener {
    fun onStarted(view: BarcodePickView) {}

    fun onStopped(view: BarcodePickView) {}

    fun onFreezed(view: BarcodePickView) {}

    fun onPaused(view: BarcodePickView) {}
}
