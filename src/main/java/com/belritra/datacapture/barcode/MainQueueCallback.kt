package com.belritra.datacapture.barcode

/** Brings a count layout's views up to date, on the main thread. */
class MainQueueCallback(private val owner: BarcodeCountLayout) : Runnable {
    override fun run() {
        owner.statusModeButton?.let { BarcodeCountStatusModeButton.refresh(it) }
    }
}
