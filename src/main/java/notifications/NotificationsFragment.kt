package notifications

/** The home drawer's invoices page (drawer tag 5). */
typealias NotificationsFragment = invoices.InvoiceListFragment
