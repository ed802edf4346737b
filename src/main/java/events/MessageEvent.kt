package events

/** Posted on the EventBus when the shown orders should be reloaded. */
open class MessageEvent(@JvmField val shouldRefresh: Boolean)
