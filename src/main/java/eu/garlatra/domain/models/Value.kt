/*
 * Pairs a name with a string value, plus nullable typeID and sequence integers.
 */
package eu.garlatra.domain.models

data class Value(
    val name: String?,
    val value: String?,
    val typeID: Int?,
    val sequence: Int?
)
