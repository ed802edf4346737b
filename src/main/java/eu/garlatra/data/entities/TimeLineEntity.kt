/*
 * One timeline item, with optional Title and Time strings and an optional integer Location.
 */
package eu.garlatra.data.entities

data class TimeLineEntity(
    val Title: String?,
    val Time: String?,
    val Location: Int?
)
