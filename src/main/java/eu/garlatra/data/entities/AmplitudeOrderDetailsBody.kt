/*
 * Holds an optional message together with one non-null order-details entity.
 */
package eu.garlatra.data.entities

data class AmplitudeOrderDetailsBody(
    val message: String?,
    val orderdetails: AmplitudeOrderDetailsEntity
)
