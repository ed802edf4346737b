package fragments

/** The product details screen's quantity step, shown before a product with a quantity limit is picked. */
typealias OrderProductDetailsFragment = app.dispatch3.OrderProductDetailsFragment
