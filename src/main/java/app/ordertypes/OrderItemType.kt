/*
 * Exposes orderitemtype.OrderItemType to this package under the same name.
 */
package app.ordertypes

typealias OrderItemType = orderitemtype.OrderItemType
