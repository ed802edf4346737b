/*
 * A named, activatable group of categories whose selection flag starts false.
 */
package eu.garlatra.domain.models

data class CategoryTree(
    val id: Long,
    val name: String,
    val isActive: Boolean,
    val category: List<Category>,
    var isSelected:Boolean=false
)
