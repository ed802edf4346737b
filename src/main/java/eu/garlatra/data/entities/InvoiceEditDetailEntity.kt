/*
 * Pairs an optional Description with a required integer Amount.
 */
package eu.garlatra.data.entities

data class InvoiceEditDetailEntity(
    val Description: String?,
    val Amount: Int
)
