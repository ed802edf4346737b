// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here.
package com.twilio.twilsock.commands

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

data class CommandsConfig(val httpTimeout: Duration = 15.seconds)
