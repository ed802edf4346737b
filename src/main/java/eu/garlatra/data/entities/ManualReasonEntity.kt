/*
 * Describes one reason by ID and Name, with InputReason as a boolean flag.
 */
package eu.garlatra.data.entities

data class ManualReasonEntity(
    val ID: Int,
    val Name: String,
    val InputReason: Boolean
)
