package productscan

/** The product details screen's scan-to-pick step, shown for orders with barcodes. */
typealias OrderProductDetailsFragment = app.orderdetails2.OrderProductDetailsFragment
