package app.receipt

import app.model.resource.Resource

/** Receives the result of a receipt barcode, on the main thread. */
typealias ReceiptBarcodeListener = (Resource<*>) -> Any?
