/*
 * Wraps a list of InvoiceEntity rows as the Invoices body.
 */
package eu.garlatra.data.entities

data class InvoiceBody(
    val Invoices: List<InvoiceEntity>
)
