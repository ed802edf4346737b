/*
 * Implements ComplateOrderItem for one kind of order item, and reports its item type as the fixed
 * value 1.
 */
package eu.garlatra.domain.models.atDestination;

import orderitemtype.OrderItemType;

import completeorder.ComplateOrderItem;

import orderitemcompanion.OrderItemTypeCompanion;

public final class AtDestinationDOBItem implements ComplateOrderItem {
    @Override
    public int getComplateOrderItemType() {
        OrderItemTypeCompanion companion = OrderItemType.Companion;
        // The result is the constant 1 and does not depend on any state of the instance.
        return 1;
    }
}
