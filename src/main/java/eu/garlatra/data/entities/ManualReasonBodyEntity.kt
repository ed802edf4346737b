/*
 * Wraps a list of ManualReasonEntity items as the reasons body.
 */
package eu.garlatra.data.entities

data class ManualReasonBodyEntity(
    val reasons: List<ManualReasonEntity>
)
