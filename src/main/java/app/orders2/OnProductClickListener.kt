package app.orders2

/** The product rows' click listener of OrderListAdapter (its listener in product mode). */
typealias OnProductClickListener = OrderProductListener
