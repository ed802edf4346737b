package details

/** The list adapter of the product details screen; the screen keeps a slot for it. */
class ProductDetailsAdapter
