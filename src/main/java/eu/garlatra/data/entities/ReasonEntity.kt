/*
 * Pairs an integer ID with a non-null Name string.
 */
package eu.garlatra.data.entities

data class ReasonEntity(
    val ID: Int,
    val Name: String
)
