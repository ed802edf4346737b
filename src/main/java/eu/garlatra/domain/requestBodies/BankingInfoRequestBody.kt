/*
 * Carries a required IBAN string, while BIC and Password may be null.
 */
package eu.garlatra.domain.requestBodies

class BankingInfoRequestBody (
        var IBAN: String,
        var BIC: String?,
        var Password: String?

)
