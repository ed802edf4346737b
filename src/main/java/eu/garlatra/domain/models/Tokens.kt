/*
 * Holds access and refresh tokens plus a message; every field defaults to null, so Tokens() builds
 * an empty instance.
 */
package eu.garlatra.domain.models

data class Tokens(
    val accessToken: String? = null,
    val refreshToken: String? = null,
    val message: String? = null
)
