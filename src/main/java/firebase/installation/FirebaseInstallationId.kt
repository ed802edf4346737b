/*
 * Holds a nullable installation identifier and a nullable authorization token.
 */
package firebase.installation

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
