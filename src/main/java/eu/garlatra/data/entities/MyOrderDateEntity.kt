/*
 * Holds one named value, where Name is required and Value may be null.
 */
package eu.garlatra.data.entities

data class MyOrderDateEntity(
    val Name: String,
    val Value: String?
)
