/*
 * Carries a nullable message, success and force-update flags, and an optional OrderEntity.
 */
package eu.garlatra.data.entities

data class DeliverEntity (
    val message: String?,
    val success: Boolean?,
    val forceUpdate: Boolean?,
    val order: OrderEntity?
)
