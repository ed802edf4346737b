/*
 * Pairs an optional message with a required DrariLix value in data.
 */
package eu.garlatra.data.entities

data class DrariLixResponseEntity(
    val message: String?,
    val data: DrariLix
)
