/*
 * Wraps a list of MyOrderDateEntity items as the dates body.
 */
package eu.garlatra.data.entities

data class MyOrderDateBody(
    val dates: List<MyOrderDateEntity>
)
