/*
 * Immutable data holder pairing two non-null Int values, Rate and Count.
 */
package eu.garlatra.data.entities

data class CustomerRatingEntity (
    val Rate: Int,
    val Count: Int
)
