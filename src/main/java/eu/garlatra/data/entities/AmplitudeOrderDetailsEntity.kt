/*
 * Holds order attributes; only OrderID is mutable, and only it and MergedOrdersCount are non-null.
 */
package eu.garlatra.data.entities

data class AmplitudeOrderDetailsEntity(
    var OrderID: Long,
    val IsManual:String?,
    val SubPreferenceID: String?,
    val BagPreferenceID: String?,
    val StoreID: Int?,
    val StoreName: String?,
    val CityID: Int?,
    val CityName: String?,
    val Ordersize: String?,
    val MergedOrdersCount:Int=1,
)
