// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here.
package com.twilio.util

class TwilioException(val errorInfo: ErrorInfo) : Exception(errorInfo.message)

fun <T> Result<T>.getOrThrowTwilioException(reason: ErrorReason): T =
    getOrElse { throw it.toTwilioException(reason) }

fun Throwable.toTwilioException(reason: ErrorReason): TwilioException =
    this as? TwilioException ?: TwilioException(ErrorInfo(reason.value, message ?: reason.description))
