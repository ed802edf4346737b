/*
 * Identifies one category by its numeric id and its display name.
 */
package eu.garlatra.domain.models

data class Category(
    val id: Long,
    val name: String
)
