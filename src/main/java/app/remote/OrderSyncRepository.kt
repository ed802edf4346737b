package app.remote

/** The receipt barcode scanner's repository (ReceiptBarcodeRepository). */
typealias OrderSyncRepository = ReceiptBarcodeRepository
