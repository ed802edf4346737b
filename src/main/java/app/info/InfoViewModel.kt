package app.info

/** The price edit screen's view model. */
typealias InfoViewModel = orderdetails.PriceEditViewModel
