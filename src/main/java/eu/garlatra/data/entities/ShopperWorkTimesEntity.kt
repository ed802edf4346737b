/*
 * Holds a start and end time as plain strings; as a plain class it has no value-based equality.
 */
package eu.garlatra.data.entities

class ShopperWorkTimesEntity (
    val StartTime: String,
    val EndTime: String
)
