/*
 * Holds a payscale message and picker payscale ID, both nullable.
 */
package eu.garlatra.domain.models

data class Payscale (
    val message: String?,
    val pickerPayscaleID: String?
)
