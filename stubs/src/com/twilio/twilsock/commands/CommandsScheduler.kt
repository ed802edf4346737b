// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here.
package com.twilio.twilsock.commands

import com.twilio.twilsock.client.Twilsock

/** Runs commands over a twilsock connection. */
class CommandsScheduler(val config: CommandsConfig, private val twilsock: Twilsock) {
    suspend fun <T> post(command: BaseCommand<T>): T = command.makeRequest(twilsock)
}
