package controllers

/**
 * Tracks a constraint for its [listeners]; [lock] guards the set, and [onLastListenerRemoved]
 * stops the tracking once the last listener is gone.
 */
abstract class ListenerRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val listeners: MutableSet<Listener> = LinkedHashSet()

    abstract fun onLastListenerRemoved()
}
