/*
 * Passes each sent event and its flag to every registered listener, in the order the listeners
 * were added.
 */
package event

import java.util.concurrent.CopyOnWriteArrayList

/** Listeners that receive each event with its flag. */
class ListenerSet {
    fun interface Listener {
        fun onEvent(eventFlag: Int, event: Any)
    }

    /**
     * The list is copy-on-write, so a listener added during a send waits for the next event.
     */
    private val listeners = CopyOnWriteArrayList<Listener>()

    fun add(listener: Listener) {
        listeners.add(listener)
    }

    fun sendEvent(eventFlag: Int, event: Any) {
        for (listener in listeners) {
            listener.onEvent(eventFlag, event)
        }
    }
}
