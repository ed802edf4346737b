/*
 * Immutable holder pairing nullable message, success and forceUpdate flags with a required
 * category tree list.
 */
package eu.garlatra.data.entities

data class CategoriesBody (

    val message: String?,
    val success: Boolean?,
    val forceUpdate: Boolean?,
    val StoreCategoryTree: List<CategoryTreeEntity>


)
