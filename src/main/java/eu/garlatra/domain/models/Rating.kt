/*
 * Wraps one nullable Float rating in a data class, so two instances are equal when their values
 * match.
 */
package eu.garlatra.domain.models

data class Rating(
    val rating: Float?
)
