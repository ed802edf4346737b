/*
 * Holds a required tag, a customer count kept as String, and an optional icon URL.
 */
package eu.garlatra.data.entities

data class DashboardRateTagEntity (
    val Tag: String,
    val CustomerCount: String,
    val IconUrl: String?
)
