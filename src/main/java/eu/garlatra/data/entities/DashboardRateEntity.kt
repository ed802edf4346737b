/*
 * Holds a nullable name and value with a required Int TypeID.
 */
package eu.garlatra.data.entities

data class DashboardRateEntity (
    val Name: String?,
    val Value: String?,
    val TypeID: Int
)
