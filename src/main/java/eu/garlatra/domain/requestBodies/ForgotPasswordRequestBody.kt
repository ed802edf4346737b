/*
 * Holds required username and client_id strings, with lowercase property names.
 */
package eu.garlatra.domain.requestBodies

class ForgotPasswordRequestBody (
        var username: String,
        var client_id: String
)
