/*
 * Mutable, Serializable product record: price is kept as text beside its currency, and the item
 * number and images may be null.
 */
package eu.garlatra.domain.models

import java.io.Serializable

data class Product(
    var id: Long,
    var name: String,
    var price: String,
    var currency: String,
    var itemNumber: String?,
    var productImages: List<ProductImage>?
) : Serializable
