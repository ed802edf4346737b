/*
 * Carries one order's store, delivery, consumer, product and receipt details as a single data
 * object. Callers can omit only adjustment, specialRequestIsSeen, pickingTimePerProduct and
 * checkedForMerge, which default to zero or false; every other property must be passed, even when
 * null. Java serialization of an Order succeeds only if its list elements are serializable too.
 */
package eu.garlatra.domain.models

import items.ItemTyped
import java.io.Serializable

/**
 * Equality, hashCode and copy are generated from every constructor property, so changing a var
 * such as sequence or checkedForMerge changes the order's hash while it sits in a hash-based
 * collection.
 */
data class Order(
    var orderID : Long,
    var externalOrderID : Long?,
    var paymentCompleted : Boolean?,
    var productCount : Int?,
    var orderStatus : Int?,
    var estimatedDeliveryDate : String?,
    var estimatedDistance : String?,
    var currency : String?,
    var storeName : String?,
    var storeAddress : String?,
    var storeImage : String?,
    var storeLatitude : Double?,
    var storeLongitude : Double?,
    var showBarcode : Boolean?,
    var includeBag : Boolean?,
    var substitionPreference : String?,
    var deliveryInstruction : String?,
    var deliveryDate : String?,
    var orderInstruction : String?,
    var deliveryType : String?,
    var orderNewPrice : String?,
    var receipts : List<ImageReceipts>?,
    var orderProducts : List<OrderProduct>?,
    var adjustment : Double = 0.0,
    var specialRequest : String?,
    var specialRequestIsSeen : Boolean = false,
    var pickingTimePerProduct : Int = 0,
    var branchID : Int,
    val consumerName : String?,
    val phone : String?,
    val deliveryAddress : String?,
    val consumerLatitude : Double?,
    val consumerLongitude : Double?,
    val isBetta : Boolean?,
    val substitutionPreference : Boolean?,
    val deliveryPreference : Boolean?,
    val allowCall : Boolean,
    val estimatedDeliveryDuration : String?,
    val firstName : String?,
    val lastName : String?,
    val orderName : String?,
    val estimatedDelivery : String?,
    val orderTitle: String,
    val consumerNameWithAlphaNumber : String,
    var receiptBarcodeUploaded : Boolean?,
    var sequence : Int?,
    var checkedForMerge : Boolean = false,
    val overallProductCount: Int?,
    val orderLatitude: Double?,
    val orderLongitude: Double?,
    val orderProcessType: Int?,
    val bagCount: Int?,
    val containsAlcohol: Boolean?,
    val showBarcodeCards: Boolean?,
    val barcodeCards: List<BarcodeCard>?
) : Serializable, ItemTyped{
    // Reports the same constant 0 for every Order, whatever its field values.
    override fun getItemType(): Int = 0
}
