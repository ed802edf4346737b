/*
 * Pairs an access token with a list of OrderChatsresult; both properties are mutable and non-null,
 * and equality is by identity.
 */
package eu.garlatra.domain.models

class TwilioChat(var accesstoken: String, var orderChatsresult: List<OrderChatsresult>)
