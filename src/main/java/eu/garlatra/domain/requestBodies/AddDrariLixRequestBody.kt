/*
 * Holds three required mutable strings: last digits, CVV and expiry date.
 */
package eu.garlatra.domain.requestBodies

class AddDrariLixRequestBody (
        var LastDigits: String,
        var Cvv: String,
        var ExpiryDate: String
)
