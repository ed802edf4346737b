/*
 * Pairs an integer id with a name; data class equality compares both fields.
 */
package eu.garlatra.domain.models

data class Reason(
    val id: Int,
    val name: String
)
