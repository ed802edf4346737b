/*
 * Carries a product's ID, name, price and currency as strings, plus an optional number and image
 * list.
 */
package eu.garlatra.data.entities

data class ProductEntity (
    var ID: Long,
    var Name: String,
    var Price: String,
    var Currency:String,
    var Number: String?,
    var Images: List<ProductImageEntity>?
)
