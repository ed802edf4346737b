// Stand-in for Twilio Conversations (com.twilio.conversations, with twilsock and com.twilio.util), which is not
// served: only the members the app calls. There is no Twilio server here.
package com.twilio.twilsock.commands

import com.twilio.twilsock.client.Twilsock
import kotlinx.coroutines.CoroutineScope

abstract class BaseCommand<T>(coroutineScope: CoroutineScope, config: CommandsConfig) {
    abstract suspend fun makeRequest(twilsock: Twilsock): T
}
