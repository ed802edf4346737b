// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here.
package com.twilio.twilsock.util

import com.twilio.util.ErrorInfo
import com.twilio.util.ErrorReason

data class HttpResponse(val statusCode: Int, val status: String, val payload: String) {
    /** The error a failed response stands for. */
    fun parseError(reason: ErrorReason): ErrorInfo = ErrorInfo(statusCode, "${reason.description}: $status")
}
