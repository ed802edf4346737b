/*
 * Holds a rate tag, its customer count as text, and an optional icon URL.
 */
package eu.garlatra.domain.models.dashboard

class DashboardRateTag(
        val tag : String,
        val customerCount: String,
        val iconUrl: String?
)
