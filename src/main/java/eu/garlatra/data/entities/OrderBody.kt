/*
 * Wraps a non-null list of orders with optional message, success and forceUpdate fields.
 */
package eu.garlatra.data.entities

data class OrderBody(
    val message: String?,
    val success: Boolean?,
    val forceUpdate: Boolean?,
    val orders: List<OrderEntity>
)
