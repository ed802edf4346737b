/*
 * Holds an optional message, success flag and forceUpdate flag, each of which may be null.
 */
package eu.garlatra.data.entities

data class ResponseEntity (
    val message: String?,
    val success: Boolean?,
    val forceUpdate: Boolean?
)
