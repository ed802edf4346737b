package quantity

/** The product details screen's quantity step. */
typealias QuantitySheet = app.dispatch3.OrderProductDetailsFragment
