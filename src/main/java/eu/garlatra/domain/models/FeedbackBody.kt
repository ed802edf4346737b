/*
 * Carries the list of Reason entries that make up one feedback body.
 */
package eu.garlatra.domain.models

data class FeedbackBody(
        val reasons:List<Reason>
)
