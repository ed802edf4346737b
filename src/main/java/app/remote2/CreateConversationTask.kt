/*
 * Wraps the conversation id in a request body, asks the ChatRepository behind the handler's target
 * to create the conversation, then passes the forwarder and result to scanZeroAction on the main
 * dispatcher.
 */
package app.remote2

import app.chat3.ChatEventForwarder
import app.core.MultiHandler
import app.remote.ChatRepository
import eu.garlatra.domain.requestBodies.CreateConversationRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun createConversationTask(conversationId: Long, service: MultiHandler, callback: ChatEventForwarder) {
    val body = CreateConversationRequestBody(conversationId)
    val repository = service.target as ChatRepository
    val result = repository.createConversation(body)
    withContext(Dispatchers.Main) {
        scanZeroAction(callback, result)
    }
}
