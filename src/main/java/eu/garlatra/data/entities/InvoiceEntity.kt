package eu.garlatra.data.entities

/**
 * Status is a plain Int, and StatusText is an optional label beside it.
 */
data class InvoiceEntity(
    val Id: Int,
    val Name: String,
    val Status: Int,
    val StatusText: String?,
    /** The address of the invoice's PDF, when the server sends one. */
    val Link: String? = null
)
