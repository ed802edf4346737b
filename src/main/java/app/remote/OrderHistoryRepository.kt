package app.remote

/** The receipt screens' repository: receipts, bags and receipt images (ReceiptRequests). */
typealias OrderHistoryRepository = ReceiptRequests
