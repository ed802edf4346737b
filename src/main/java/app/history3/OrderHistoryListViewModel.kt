package app.history3

/** The order receipt screen's view model (ReceiptActivity's), built by id 36. */
typealias OrderHistoryListViewModel = app.receipt.listeners.ReceiptViewModel
