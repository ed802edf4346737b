/*
 * Holds four required strings: username, password, code and client_id.
 */
package eu.garlatra.domain.requestBodies

class ResetPasswordRequestBody (
        var Username: String,
        var Password: String,
        var Code: String,
        var client_id:String
)
