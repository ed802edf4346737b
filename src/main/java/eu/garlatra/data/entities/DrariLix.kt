/*
 * Holds LastDigits, ExpiryDate and Cvv, each as a non-null string.
 */
package eu.garlatra.data.entities

data class DrariLix(
    val LastDigits: String,
    val ExpiryDate: String,
    val Cvv: String
)
