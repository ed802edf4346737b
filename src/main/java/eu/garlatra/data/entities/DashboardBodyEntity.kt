/*
 * Wraps an optional message around a required, non-null DashboardDataEntity payload.
 */
package eu.garlatra.data.entities

data class DashboardBodyEntity (
    val message: String?,
    val data: DashboardDataEntity
)
