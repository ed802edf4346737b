/*
 * Groups an optional day, an optional total and a nullable list of fees whose entries may also be
 * null.
 */
package eu.garlatra.domain.models

data class MyOrder(
	val day: String?,
	val total: Value?,
	val fees: List<Value?>?,
)
