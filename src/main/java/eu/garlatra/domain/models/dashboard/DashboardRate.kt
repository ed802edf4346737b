/*
 * Pairs a named rate value with a type ID that can be reassigned.
 */
package eu.garlatra.domain.models.dashboard

data class DashboardRate(
    val name: String?,
    val value: String?,
    var typeID: Int
)
