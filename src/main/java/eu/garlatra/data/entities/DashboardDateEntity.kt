/*
 * Holds a name and value pair, both nullable strings.
 */
package eu.garlatra.data.entities

data class DashboardDateEntity (
    val Name: String?,
    val Value: String?
)
