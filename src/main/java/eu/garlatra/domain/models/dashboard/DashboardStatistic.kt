/*
 * One dashboard statistic with a sequence number, a percent, and a reassignable, nullable list of
 * metric ranges.
 */
package eu.garlatra.domain.models.dashboard

data class DashboardStatistic(
        val name: String?,
        val value: String?,
        var typeID: Int,
        val sequence: Int,
        val metricID: Int?,
        val symbol: String?,
        var metricRanges: List<MetricRanges>?,
        val percent: Double
)
