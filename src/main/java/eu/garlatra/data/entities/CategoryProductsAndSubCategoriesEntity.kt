/*
 * Mutable wrapper around one required, non-null list of ProductEntity values.
 */
package eu.garlatra.data.entities

data class CategoryProductsAndSubCategoriesEntity (

        var Products: List<ProductEntity>

)
