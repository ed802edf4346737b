/*
 * Holds three nullable fields: a message and the Boolean flags success and forceUpdate.
 */
package eu.garlatra.domain.models

data class Response(
    val message: String?,
    val success: Boolean?,
    val forceUpdate: Boolean?
)
