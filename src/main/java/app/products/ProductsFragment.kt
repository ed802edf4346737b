package app.products

/** The add-product screen's list of found products. */
typealias ProductsFragment = fb.SearchResultsFragment
