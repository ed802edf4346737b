package com.belritra.datacapture.barcode.tracking.data

/** A barcode followed across frames, known by its identifier. */
data class TrackedBarcode(val identifier: Int)
