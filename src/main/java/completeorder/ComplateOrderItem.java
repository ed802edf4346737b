package completeorder;

/**
 * A row of the order-completion list; the value picks the row's view type (see
 * orderitemtype.OrderItemType).
 */
public interface ComplateOrderItem {
    int getComplateOrderItemType();
}
