/*
 * Holds one order as a Kotlin data class, with store, consumer, delivery, payment and barcode
 * details, receipt and barcode-card lists, and a product list set after construction.
 */
package eu.garlatra.data.entities

/**
 * Adjustment, SpecialRequestIsSeen and PickingTimePerProduct default to 0.0, false and 0, but
 * later parameters lack defaults, so callers can skip them only by using named arguments.
 */
data class OrderEntity(
    var OrderID: Long,
    var ExternalOrderID: Long?,
    var PaymentCompleted: Boolean?,
    var ProductCount: Int?,
    var OverallProductCount: Int?,
    var OrderStatus: Int?,
    var EstimatedDeliveryDate: String?,
    var EstimatedDistance: String?,
    var Currency: String?,
    var StoreName: String?,
    var StoreAddress: String?,
    var StoreImage: String?,
    var StoreLatitude: Double?,
    var StoreLongitude: Double?,
    var ShowBarcode: Boolean?,
    var IncludeBag: Boolean?,
    var SubstitionPreference: String?,
    var DeliveryInstruction: String?,
    var DeliveryDate: String?,
    var OrderInstruction: String?,
    var DeliveryType: String?,
    var OrderNewPrice: String?,
    var Receipts: List<ImageReceiptsEntity>?,
    var Adjustment: Double = 0.0,
    var SpecialRequest: String?,
    var SpecialRequestIsSeen: Boolean = false,
    var PickingTimePerProduct: Int = 0,
    var BranchID: Int,
    val ConsumerName: String?,
    val Phone: String?,
    val DeliveryAddress: String?,
    val ConsumerLatitude: Double?,
    val ConsumerLongitude: Double?,
    val IsBetta: Boolean?,
    val AllowCall: Boolean,
    val FirstName: String?,
    val LastName: String?,
    val ReceiptBarcodeUploaded: Boolean?,
    var sequence: Int?,
    val SubstitutionPreference: Boolean?,
    val DeliveryPreference: Boolean?,
    val OrderProcessType: Int?,
    val BagCount: Int?,
    val ContainsAlcohol: Boolean?,
    val ShowBarcodeCards: Boolean?,
    val BarcodeCards: List<BarcodeCardEntity>?,
    val EstimatedDeliveryDuration: String?,
    val EstimatedDelivery: String?,
    val OrderName: String?

) {
    // Declared in the body, so equals, hashCode, toString and copy ignore it, and as a val it
    // cannot be reassigned from Kotlin.
    val OrderLocation: OrderLocationEntity? = null

    // Also outside the constructor, so copy() leaves it null and orders differing only in products
    // compare equal.
    var OrderProducts: List<OrderProductEntity>? = null
}
