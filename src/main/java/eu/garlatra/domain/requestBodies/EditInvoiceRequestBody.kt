/*
 * Carries an invoice ID and a description, with Amount held as a String rather than a number.
 */
package eu.garlatra.domain.requestBodies

class EditInvoiceRequestBody (
        var InvoiceId: Int,
        var Description: String,
        var Amount: String
)
