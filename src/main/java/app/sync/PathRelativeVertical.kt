package app.sync

import kotlinx.coroutines.channels.SendChannel

/** Offers collected values to [channel]; a value the channel can't take now is dropped. */
class PathRelativeVertical(private val channel: SendChannel<Any?>) {
    fun offer(value: Any?) {
        channel.trySend(value)
    }
}
