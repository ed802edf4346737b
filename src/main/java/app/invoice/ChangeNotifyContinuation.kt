package app.invoice

/** The invoice details screen's view model, under the name the invoice calls use. */
typealias ChangeNotifyContinuation = details.InvoiceDetailsViewModel
