/*
 * Models one product line of an order with pricing, picking state, images and an optional
 * substitute, and reports fixed type codes to two item-list interfaces. Helpers read the first
 * product image for URLs and orderProductStatus for substitution or removal.
 */
package eu.garlatra.domain.models

import items.ComplateOrderItem
import items.OrderItem

data class OrderProduct(
    var orderProductID: Long,
    var orderID: Long,
    var id: Long,
    var index: Int?,
    var name: String?,
    var price: Double?,
    var quantity: Int?,
    var isPicked: Boolean?,
    var instructions: String?,
    var status: String?,
    var orderProductStatus: Int?,
    var categoryName: String?,
    var isFlagged: Boolean?,
    var ageLimit: Int?,
    var sequence: Int,
    var isMixed: Boolean?,
    var isLoose: Boolean?,
    var productImages: List<ProductImage>?,
    var specialPrice: Double?,
    var currency: String?,
    var barcodes: List<String>?,
    var showBarcode: Boolean = false,
    var isCatchweight: Boolean = false,
    var quantityLimit: Int?,
    var lowestCategoryID: Long,
    var isAlcohol: Boolean,
    var substitutedProductId: Long?,
    var substitutedByProduct: OrderProduct?
): OrderItem, ComplateOrderItem {
    override fun getItemType(): Int = 1

    /**
     * Reports 0 as the type code here, while getItemType reports 1.
     */
    override fun getComplateOrderItemType(): Int {
        return 0
    }

    fun getImageUrl(): String? {
        return if (!productImages.isNullOrEmpty()) productImages!![0].thumbnail else null
    }

    /**
     * Unlike getImageUrl, a null or empty image list yields an empty string, not null.
     */
    fun getOriginalImageUrl(): String? {
        return if (!productImages.isNullOrEmpty()) productImages!![0].original else ""
    }

    // Status codes: 2 = substituted, 3 and 6 = removed
    fun isSubstituted() = orderProductStatus == 2
    fun isRemoved(): Boolean {
        return orderProductStatus == 3 || orderProductStatus == 6
    }

    /**
     * A null status matches no code, so all three checks return false.
     */
    fun isRemovedOrSubstituted() = isRemoved() || isSubstituted()
}
