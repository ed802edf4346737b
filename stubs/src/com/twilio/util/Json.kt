// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here.
package com.twilio.util

import kotlinx.serialization.json.Json

/** The JSON format of the SDK: unknown keys are skipped. */
val json: Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}

/** The same format, as the SDK's code asks for it. */
@JvmName("jsonFormat")
fun getJson(): Json = json
