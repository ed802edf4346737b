package app.mappers

import eu.garlatra.data.entities.OrderProductEntity
import eu.garlatra.domain.models.OrderProduct
import eu.garlatra.domain.models.ProductImage

/**
 * Turns a stored order_product row into the domain model, field by field; the substituting
 * product, when there is one, is mapped the same way.
 */
object OrderProductMapper {

    @JvmStatic
    fun toDomain(entity: OrderProductEntity): OrderProduct = OrderProduct(
        entity.OrderProductID,
        entity.OrderID,
        entity.ID,
        entity.Index,
        entity.Name,
        entity.Price,
        entity.Quantity,
        entity.IsPicked,
        entity.Instructions,
        entity.Status,
        entity.OrderProductStatus,
        entity.CategoryName,
        entity.IsFlagged,
        entity.AgeLimit,
        entity.Sequence,
        entity.IsMixed,
        entity.IsLoose,
        entity.Images?.map { ProductImage(it.ID, it.Order, it.Thumbnail, it.Original) },
        entity.SpecialPrice,
        entity.Currency,
        entity.Barcodes,
        entity.ShowBarcode,
        entity.IsCatchweight,
        entity.QuantityLimit,
        entity.LowestCategoryID,
        entity.IsAlcohol,
        entity.SubstitutedProductId,
        entity.SubstitutedByProduct?.let { toDomain(it) }
    )
}
