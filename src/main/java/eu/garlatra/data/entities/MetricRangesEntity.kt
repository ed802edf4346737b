/*
 * Holds one range of the metric MetricID: numeric Threshold and Percent, an integer Icon, plus
 * optional unit, Title, Desciption and Color.
 */
package eu.garlatra.data.entities

data class MetricRangesEntity(
    val ID: Int,
    val MetricID: Int,
    val Threshold: Double,
    val MetricUnitType: String?,
    val Title: String?,
    val Desciption: String?,
    val Icon: Int,
    val Color: String?,
    val Percent: Double
)
