package listeners

/**
 * What the orders list asks of its page: open the map or directions, keep an order's merge flag.
 * A list that offers none of these (the on-demand preview) keeps the empty defaults.
 */
interface OrderBundleListener {
    fun openMap() {}

    fun saveMergeFlag(orderID: Long, orderCheckedForMerge: Boolean) {}

    fun openDirections() {}
}
