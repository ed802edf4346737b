/*
 * Describes one statistic with nullable name, value and symbol, required type, sequence and
 * percent, and optional metric ranges.
 */
package eu.garlatra.data.entities

data class DashboardStatisticEntity (
    val Name: String?,
    val Value: String?,
    val TypeID: Int,
    val Sequence: Int,
    val MetricID: Int?,
    val Symbol: String?,
    val MetricRanges: List<MetricRangesEntity>?,
    val Percent: Double
)
