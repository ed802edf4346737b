package items

/** A row of one order's product list: the same row interface as the order list's. */
typealias ProductListItem = ItemTyped
