/*
 * Comparing the second price with the first reverses the natural order; a null price on either
 * product throws NullPointerException.
 */
package app.orders.barcode

import eu.garlatra.domain.models.OrderProduct

/** Orders products by descending price. */
object ProductPriceComparator : (OrderProduct, OrderProduct) -> Int {
    override fun invoke(o1: OrderProduct, o2: OrderProduct): Int {
        val rightPrice = o2.price!!
        val leftPrice = o1.price!!
        return rightPrice compareTo leftPrice
    }
}
