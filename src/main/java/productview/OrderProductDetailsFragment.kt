package productview

/** The product details screen's summary with its substitute, flag, remove and pick buttons. */
typealias OrderProductDetailsFragment = app.orderdetails.OrderProductDetailsFragment
