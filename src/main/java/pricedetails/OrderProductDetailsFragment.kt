package pricedetails

/** The product details screen's price and quantity edit step. */
typealias OrderProductDetailsFragment = orderdetails.OrderProductDetailsFragment
