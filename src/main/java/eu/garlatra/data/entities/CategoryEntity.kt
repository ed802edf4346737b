/*
 * Immutable pair of a non-null ID and Name, nested inside CategoryTreeEntity.
 */
package eu.garlatra.data.entities

data class CategoryEntity (

        val ID: Long,
        val Name: String

)
