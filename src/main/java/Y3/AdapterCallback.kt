package Y3

/** The orders list's listener (map, directions, merge flags) for the orders page. */
typealias AdapterCallback = app.core.MultiHandler
