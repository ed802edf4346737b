// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here.
package com.twilio.twilsock.util

import kotlin.time.Duration

data class HttpRequest(
    val url: String,
    val method: String = "GET",
    val timeout: Duration,
    val headers: Map<String, String> = emptyMap(),
    val payload: String = ""
)
