package app.data.mapper

import eu.garlatra.data.entities.ProductEntity
import eu.garlatra.domain.models.Product
import eu.garlatra.domain.models.ProductImage

/** A product as the server sends it (search and category lists), in the app's model. */
fun ProductEntity.toProduct(): Product = Product(
    ID,
    Name,
    Price,
    Currency,
    Number,
    Images?.map { ProductImage(it.ID, it.Order, it.Thumbnail, it.Original) }
)
