/*
 * Carries a picker payscale ID and a message, both of which may be null.
 */
package eu.garlatra.data.entities

data class PayscaleEntity(
    val Message: String?,
    val PickerPayscaleID: String?
)
