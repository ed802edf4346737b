package app.records

/** The price edit screen's view model (orderdetails.OrderProductDetailsFragment's), built by id 15. */
typealias RecordsViewModel = orderdetails.PriceEditViewModel
