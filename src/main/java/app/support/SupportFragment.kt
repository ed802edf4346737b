package app.support

/** The home drawer's page of tag 5: the invoices page. */
typealias SupportFragment = invoices.InvoiceListFragment
