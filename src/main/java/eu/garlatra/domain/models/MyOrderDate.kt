/*
 * Pairs a required name with a value that may be null.
 */
package eu.garlatra.domain.models

data class MyOrderDate(
    val name: String,
    val value: String?
)
