package orderitemcompanion;

/**
 * Type of orderitemtype.OrderItemType's companion.
 */
public class OrderItemTypeCompanion {
}
