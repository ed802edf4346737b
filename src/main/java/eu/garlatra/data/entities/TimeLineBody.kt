/*
 * Pairs a non-null message with a non-null list of TimeLineEntity items.
 */
package eu.garlatra.data.entities

data class TimeLineBody(
    val message: String,
    val timeline: List<TimeLineEntity>
)
