package app.invoice2

/** The invoice details screen's view model (InvoiceDetailsActivity's). */
typealias InvoiceDetailsViewModel = details.InvoiceDetailsViewModel
