package eu.garlatra.domain.models

/**
 * Only ordersize, orderID and mergedOrdersCount can change; the count defaults to 1.
 */
class AmplitudeOrderDetails (
    val isManual: String?,
    val subPreferenceID: String?,
    val bagPreferenceID: String?,
    val storeID: Int?,
    val storeName: String?,
    val cityID: Int?,
    val cityName: String?,
    var ordersize: String?,
    var orderID: Long,
        var mergedOrdersCount: Int = 1) {
    /** Points the details at the order now being delivered; null keeps the current one. */
    fun setCurrentOrderId(orderId: Long?) {
        if (orderId != null) orderID = orderId
    }
}
