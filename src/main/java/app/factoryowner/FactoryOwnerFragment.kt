package app.factoryowner

/** The quantity step of the product details screen, whose view model factory the shared lambda reads. */
typealias FactoryOwnerFragment = app.dispatch3.OrderProductDetailsFragment
