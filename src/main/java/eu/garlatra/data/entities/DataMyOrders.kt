/*
 * Wraps a required, non-null list of MyOrderEntity items under Orders.
 */
package eu.garlatra.data.entities

data class DataMyOrders (
    val Orders: List<MyOrderEntity>
)
