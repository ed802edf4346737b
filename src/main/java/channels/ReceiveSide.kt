package channels

/** The receiving side of a coroutine channel. */
typealias ReceiveSide = kotlinx.coroutines.channels.ReceiveChannel<*>
