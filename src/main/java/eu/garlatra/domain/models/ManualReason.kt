/*
 * Describes one reason by id and name, with a flag named inputReason.
 */
package eu.garlatra.domain.models

data class ManualReason(
	val id: Int,
	val name: String,
	val inputReason: Boolean
)
