/*
 * Wraps a single required DataMyOrders value in data.
 */
package eu.garlatra.data.entities

data class MyOrderBody(
    val data: DataMyOrders
)
