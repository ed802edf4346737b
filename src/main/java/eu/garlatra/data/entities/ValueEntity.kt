/*
 * Pairs a name with a value plus a type ID and sequence number, each of which may be null.
 */
package eu.garlatra.data.entities

data class ValueEntity(
    val Name: String?,
    val Value: String?,
    val TypeID: Int?,
    val Sequence: Int?
)
