package coroutines

/** The job of a running barcode status change; RunnableTask kind 13 cancels it. */
typealias ChangeBarcodeStatusContinuation = kotlinx.coroutines.Job
