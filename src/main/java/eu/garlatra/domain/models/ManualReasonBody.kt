/*
 * Wraps a list of ManualReason entries in a single reasons field.
 */
package eu.garlatra.domain.models

data class ManualReasonBody(
	val reasons: List<ManualReason>
)
