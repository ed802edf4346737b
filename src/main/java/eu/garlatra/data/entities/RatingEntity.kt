/*
 * Wraps a single rating value that may be null.
 */
package eu.garlatra.data.entities

data class RatingEntity (
    val rating: Float?
)
