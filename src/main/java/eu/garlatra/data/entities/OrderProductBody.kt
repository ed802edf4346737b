/*
 * Wraps one optional, reassignable order product with optional message, success and forceUpdate
 * fields.
 */
package eu.garlatra.data.entities

data class OrderProductBody(
    val message: String?,
    val success: Boolean?,
    val forceUpdate: Boolean?,
    var orderProduct: OrderProductEntity?
)
