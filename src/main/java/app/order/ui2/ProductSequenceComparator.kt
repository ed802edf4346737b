/*
 * Compares two order products by their sequence values, giving ascending sequence order.
 */
package app.order.ui2

import eu.garlatra.domain.models.OrderProduct
import kotlin.jvm.functions.Function2

object ProductSequenceComparator : Function2<OrderProduct, OrderProduct, Int> {
    override fun invoke(o1: OrderProduct, o2: OrderProduct) = o1.sequence.compareTo(o2.sequence)
}
