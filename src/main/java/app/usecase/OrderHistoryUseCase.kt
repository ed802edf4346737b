package app.usecase

/** Holds the receipt screens' ReceiptRequests and the job last started with it (a CodeInputBinding). */
typealias OrderHistoryUseCase = app.core.CodeInputBinding
