/*
 * Holds three strings returned together: last digits, expiry date and cvv.
 */
package eu.garlatra.domain.models

data class DrariLixResponse(
	val lastDigits: String,
	val expiryDate: String,
	val cvv: String
)
