/*
 * Holds one bundle of orders with its store, status, payment and delivery details as mutable
 * properties, and is Serializable, so any value it holds must also serialize for Java
 * serialization to succeed.
 */
package eu.garlatra.domain.models

import types.OrderItemType
import io.sentry.hints.i_2
import java.io.Serializable

/**
 * Only bundleId and orders are non-null; readers must handle a null for every other field.
 */
data class OrderBundle(
    var bundleId: Long,
    var preBundleID: String?,
    var beAtStore: String?,
    var isAccepted: Boolean?,
    var status: Int?,
    var orders: List<Order>,
    var bundleStatus: String?,
    var storeID: Int?,
    var estimatedComission: Double?,
    var maxDeliveryDate: String?,
    var estimatedDuration: String?,
    var bundlePayment: String?,
    var bundlePaymentDesc: String?,
    var storePhoneNumber: String?
) : Serializable {
    fun getOnDemandItemType(): Int {
        // The shared value is read, but the item type reported is always 0.
        val hint: i_2 = OrderItemType.hint
        return 0
    }
}
