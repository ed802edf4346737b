/*
 * Holds one reassignable list of CategoryProductsAndSubCategoriesEntity values.
 */
package eu.garlatra.data.entities

data class StoreEntity (
    var CategoryProductsAndSubCategories: List<CategoryProductsAndSubCategoriesEntity>
)
