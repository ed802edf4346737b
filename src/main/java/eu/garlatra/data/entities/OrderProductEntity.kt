/*
 * Holds one product line of an order as a mutable data class, tied to its order through OrderID
 * and identified by OrderProductID.
 */
package eu.garlatra.data.entities

/**
 * SubstitutedByProduct nests another entity of this same type. Only ShowBarcode and IsCatchweight
 * have defaults, both false, so every other argument must be passed, even when it is null.
 */
data class OrderProductEntity(
        var OrderProductID: Long,
        var OrderID: Long,
        var Index: Int?,
        var ID: Long,
        var Name: String?,
        var Price: Double?,
        var Quantity: Int?,
        var IsPicked: Boolean?,
        var Instructions: String?,
        var Status: String?,
        var OrderProductStatus: Int?,
        var CategoryName: String?,
        var IsFlagged: Boolean?,
        var AgeLimit: Int?,
        var Sequence: Int,
        var IsMixed: Boolean?,
        var IsLoose: Boolean?,
        var Images: List<ProductImageEntity>?,
        var SpecialPrice: Double?,
        var Currency: String?,
        var Barcodes: List<String>?,
        var ShowBarcode: Boolean = false,
        var IsCatchweight: Boolean = false,
        var QuantityLimit: Int?,
        var LowestCategoryID: Long,
        var IsAlcohol: Boolean,
        var SubstitutedProductId: Long?,
        var SubstitutedByProduct: OrderProductEntity?)
