/*
 * One threshold entry for a metric, with display title, color, icon number and percent.
 */
package eu.garlatra.domain.models.dashboard

data class MetricRanges(
    val id: Int,
    val metricID: Int,
    val threshold: Double,
    val metricUnitType: String?,
    val title: String?,
    val desciption: String?,
    val icon: Int,
    val color: String?,
    val percent: Double
)
