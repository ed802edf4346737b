package eu.garlatra.domain.models

/**
 * Only orderID and mergedOrdersCount can change; the count defaults to 1.
 */
class AmplitudeOrderDetails (
    val isManual: String?,
    val subPreferenceID: String?,
    val bagPreferenceID: String?,
    val storeID: Int?,
    val storeName: String?,
    val cityID: Int?,
    val cityName: String?,
    val ordersize: String?,
    var orderID: Long,
        var mergedOrdersCount: Int = 1)
