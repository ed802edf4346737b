// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here.
package com.twilio.util

enum class ErrorReason(val value: Int, val description: String) {
    CannotParse(1, "Cannot parse the response"),
    CommandRecoverableError(2, "Command failed, it can be retried"),
    CommandPermanentError(3, "Command failed"),
    ContentTemplatesFetchError(4, "Cannot fetch content templates")
}
