/*
 * Passes each value to one of the owner's handlers: kind 0 casts it to a chat resource for
 * chatHandler, and any other kind hands it to orderHandler as a resource.
 */
package app.chat3

import app.model.resource.Resource

class ChatEventForwarder(
    private val owner: ChatEventOwner,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> owner.chatHandler.handle(value as app.model.resource.Resource<eu.garlatra.domain.models.TwilioChat?>)
            else -> owner.orderHandler.handle(value as Resource<*>)
        }
    }
}
