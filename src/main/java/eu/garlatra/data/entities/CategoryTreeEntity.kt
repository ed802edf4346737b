/*
 * Immutable tree node: non-null ID, Name and IsActive flag, plus its child CategoryEntity list.
 */
package eu.garlatra.data.entities

data class CategoryTreeEntity (

        val ID: Long,
        val Name: String,
        val IsActive: Boolean,

        val Category: List<CategoryEntity>

)
