/*
 * Carries three optional error texts that getErrorMessage folds into one message.
 */
package eu.garlatra.data.entities

data class ErrorBodyEntity(
    val error: String?,
    val error_description: String?,
    val message: String?
) {
    fun getErrorMessage(): String {
        // Takes the first non-null of error_description, error, then message; an empty string
        // still wins.
        return error_description ?: error ?: message ?: "Something went wrong"
    }
}
