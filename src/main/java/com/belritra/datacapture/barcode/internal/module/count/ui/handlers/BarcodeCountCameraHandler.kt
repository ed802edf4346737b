package com.belritra.datacapture.barcode.internal.module.count.ui.handlers

/** Focuses the camera before a BarcodeCount scan. */
interface BarcodeCountCameraHandler {
    fun triggerAutoFocusThen(onFocus: () -> Unit)
}
