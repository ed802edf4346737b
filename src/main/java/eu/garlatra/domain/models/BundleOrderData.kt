package eu.garlatra.domain.models

/**
 * The bundle's orders as the delivery screen shows them, with the parts of the delivery screen
 * that are switched on.
 */
class BundleOrderData(private val orders: List<Order>) {
    var mapShown = false
        private set
    var partialPickupShown = false
        private set
    var reRouteShown = false
        private set
    var healthPassShown = false
        private set
    var rewardsShown = false
        private set

    /** The delivery instructions and the delivery window's start of the first order. */
    var deliveryInstructions: String? = null
        private set
    var deliveryStart: String? = null
        private set

    /** The analytics details of the order shown. */
    var orderDetails: AmplitudeOrderDetails? = null

    /** The order shown. */
    var order: Order? = null
        private set

    fun init(deliveryInstructions: String?, deliveryStart: String?) {
        this.deliveryInstructions = deliveryInstructions
        this.deliveryStart = deliveryStart
    }

    fun setData(order: Order?) {
        this.order = order
    }

    /** Fills [target] with the bundle's orders. */
    fun getOrderList(target: MutableList<Order>) {
        target.clear()
        target.addAll(orders)
    }

    fun setShowMap(show: Boolean) { mapShown = show }
    fun setShowPartialPickup(show: Boolean) { partialPickupShown = show }
    fun setShowReRoute(show: Boolean) { reRouteShown = show }
    fun setShowHealthPass(show: Boolean) { healthPassShown = show }
    fun setShowRewards(show: Boolean) { rewardsShown = show }
}
