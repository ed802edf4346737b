/*
 * Mutable data holder for one bundle: its orders, store, status, commission, delivery timing and
 * payment details. Only BundleID and Orders are non-null; every other field may be null.
 */
package eu.garlatra.data.entities

data class BundleEntity (

        var BundleID: Long,
        var PreBundleID: String?,
        var BeAtStore: String?,
        var IsAccepted: Boolean?,
        var Status: Int?,
        var Orders: List<OrderEntity>,
        var BundleStatus: String?,
        var StoreID: Int?,
        var EstimatedComission: Double?,
        var MaxDeliveryDate: String?,
        var EstimatedDuration: String?,
        var BundlePayment: String?,
        var BundlePaymentDesc: String?,
        var PickupPhoneNumber: String?
)
