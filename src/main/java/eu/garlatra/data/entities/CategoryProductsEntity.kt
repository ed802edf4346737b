/*
 * Mutable wrapper around one required list of CategoryProductsAndSubCategoriesEntity groups.
 */
package eu.garlatra.data.entities

data class CategoryProductsEntity (

        var CategoryProductsAndSubCategories: List<CategoryProductsAndSubCategoriesEntity>

)
