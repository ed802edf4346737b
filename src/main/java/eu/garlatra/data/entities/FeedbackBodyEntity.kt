/*
 * Wraps a list of ReasonEntity items as the reasons body.
 */
package eu.garlatra.data.entities

data class FeedbackBodyEntity(
    val reasons: List<ReasonEntity>
)
