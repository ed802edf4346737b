/*
 * One named date option; its selected flag is mutable and starts false.
 */
package eu.garlatra.domain.models.dashboard

class DashboardDate(
        val name: String?,
        val value: String?,
        var selected: Boolean = false
)
