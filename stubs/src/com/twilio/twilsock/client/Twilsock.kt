// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here.
package com.twilio.twilsock.client

import com.twilio.twilsock.util.HttpRequest
import com.twilio.twilsock.util.HttpResponse

interface Twilsock {
    suspend fun sendRequest(request: HttpRequest): HttpResponse
}
