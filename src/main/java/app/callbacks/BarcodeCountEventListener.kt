package app.callbacks

import java.util.concurrent.atomic.AtomicReference

/** Keeps the latest barcode count reported, for reading from any thread. */
class BarcodeCountEventListener {
    val counter = AtomicReference(0f)
}
