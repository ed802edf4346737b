package address

/** The view model that DispatchLambda 13 hands the invoices to: the invoices page's. */
typealias AddressViewModel = app.invoice3.InvoiceListViewModel
